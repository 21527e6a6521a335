/*
 * On click, navigates from the filter screen to the first category level.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import android.view.View
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.navigateIfCurrent

class CategoryLevel1ClickHandler(private val fragment: FilterFragment) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.navigateIfCurrent(
            CategoryLevel1Directions(),
            R.id.filterFragment
        )
    }
}
