/*
 * Hands the finished filter object back to the previous screen under the serpFilteredObject key,
 * then pops this fragment off the navigation back stack.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import androidx.navigation.fragment.findNavController
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.presentation.common.extension.setPreviousBackStackValue

class FinishObserver(private val fragment: FilterFragment) : ((SerpFilterObject) -> Unit) {

    override fun invoke(filterObject: SerpFilterObject) {
        fragment.setPreviousBackStackValue("serpFilteredObject", filterObject)
        fragment.findNavController().popBackStack()
    }
}
