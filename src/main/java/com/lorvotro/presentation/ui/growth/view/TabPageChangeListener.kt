/*
 * Sends an analytics event each time a ViewPager2 page is selected, named after the text of the
 * tab at the same position.
 */
package com.lorvotro.presentation.ui.growth.view

import analytics.event.EventProperty
import androidx.viewpager2.widget.ViewPager2
import com.lorvotro.core.common.general.extension.orDefault

class TabPageChangeListener(val fragment: ViewsGrowthFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // The tab is looked up by the page index, so tab order and page order must match.
        fragment.analytics.dispatch(EventProperty(fragment.binding.tabLayout.getTabAt(position)?.text?.toString().orDefault("n/a"), 11))
    }
}
