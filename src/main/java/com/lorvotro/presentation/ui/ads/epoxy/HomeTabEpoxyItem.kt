/*
 * Rebuilds a TabLayout from a HomeTabObject on every bind. Old tabs are cleared, and one
 * custom-view tab is created per tab item, with the item stored as the tab's tag. A tab is then
 * picked by the selected id, backgrounds are restyled for the selection, and a
 * TabSelectionListener is attached. A null homeTab leaves the layout untouched.
 */
package com.lorvotro.presentation.ui.ads.epoxy

import app.binding.SingleTextBinding
import com.google.android.material.tabs.TabLayout
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.AttributeObject
import com.lorvotro.domain.entity.home.HomeTabObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem
import binding.ViewBindingDelegate
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat

class HomeTabEpoxyItem(data: HomeTabObject) : EpoxyItem(R.layout.layout_home_tab_item) {

    val homeTab: HomeTabObject? = data

    val tabLayout : TabLayout by ViewBindingDelegate(this, R.id.adapterTabContainer)

    override fun bindView(view: View) {
        homeTab?.let { tab ->
            tabLayout.removeAllTabs()
            tabLayout.background = ContextCompat.getDrawable(
                view.context,
                R.drawable.tab_layout_background
            )

            for (tabItem in tab.tabs) {
                val singleTextBinding = SingleTextBinding.inflate(LayoutInflater.from(view.context))
                singleTextBinding.textLabel.text = tabItem.title

                tabLayout.newTab().apply {
                    customView = singleTextBinding.root
                    tag = tabItem
                    this.view.requestLayout()
                    // Each tab is inserted at position 0 without being selected, so the tabs end
                    // up in reverse order. Items A, B, C give tabs C, B, A.
                    tabLayout.addTab(this, 0, false)
                }
            }

            tabLayout.apply {
                // Without a match for the selected id, the last tab is selected.
                val selectedIndex = tab.selectedTab?.toLong()?.let { tabId ->
                    this.findIndexOfTab(tabId).takeIf { it > -1 } ?: this.tabCount - 1
                } ?: tab.tabs?.size.orZero() - 1
                // With no selectedTab, the index is the size minus one. For 3 items this is index
                // 2, which holds the first item because insertion is reversed. Null tabs give -1,
                // for which getTabAt returns null, so nothing is selected.
                this.getTabAt(selectedIndex)?.select()

                // Selection happens before any listener is attached, so the initial select fires
                // none. Clearing first keeps rebinding from piling up listeners.
                clearOnTabSelectedListeners()
                // Runs after selection so the chosen tab receives the selected drawable.
                updateTabBackgrounds(this)

                addOnTabSelectedListener(TabSelectionListener(this@HomeTabEpoxyItem, this))
            }
        }
    }

    /**
     * Scans from the last position down and matches tags that cast to AttributeObject with an
     * equal id. Any other tag never matches. With duplicate ids, the highest position wins, and -1
     * means no match.
     */
    private fun TabLayout.findIndexOfTab(id: Long): Int {
        for (i in tabCount - 1 downTo 0) {
            this.getTabAt(i)?.let {
                if ((it.tag as? AttributeObject)?.id == id) {
                    return it.position
                }
            }
        }
        return -1
    }

    companion object {

        /**
         * Gives the selected tab the selected drawable and every other tab the plain one, fetching
         * a new drawable for each tab.
         */
        fun updateTabBackgrounds(tabLayout: TabLayout) {
            for (i in 0 until tabLayout.tabCount) {
                if (tabLayout.getTabAt(i)?.isSelected == true) {
                    tabLayout.getTabAt(i)?.view?.background = ContextCompat.getDrawable(
                        tabLayout.context,
                        R.drawable.item_horizontal_feature_selected
                    )
                } else {
                    tabLayout.getTabAt(i)?.view?.background = ContextCompat.getDrawable(
                        tabLayout.context,
                        R.drawable.item_horizontal_feature
                    )
                }
            }
        }
    }
}
