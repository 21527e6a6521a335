/*
 * Click handler that sets the location view model's result to null before navigating. It then
 * passes ProvinceSelectDirections, with its default null LocationObject, and
 * R.id.fragmentFilterRoot to navigateIfCurrent.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import android.view.View
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.navigateIfCurrent

/**
 * Clears the GPS location value and opens province selection.
 */
internal class FilterFragmentSetClickListener3(
    private val fragment: FilterFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.locationViewModel.locationResult.value = null
        fragment.navigateIfCurrent(
            ProvinceSelectDirections(),
            R.id.fragmentFilterRoot
        )
    }
}
