/*
 * Hands a returned SerpFilterObject to the view model's updateCategoryIfNeeded, then clears the
 * "serpFilteredObject" back-stack value.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.presentation.common.extension.removeCurrentBackStackValue

class SerpFragmentOnFilterSelected(private val fragment: SerpFragment) : Function1<SerpFilterObject?, Unit> {
    override fun invoke(p1: SerpFilterObject?): Unit {
      val filter = p1!!
      fragment.viewModel.updateCategoryIfNeeded(filter)
      fragment.removeCurrentBackStackValue("serpFilteredObject")
    }
}
