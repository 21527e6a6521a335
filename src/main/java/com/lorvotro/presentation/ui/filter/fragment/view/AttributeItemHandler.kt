/*
 * Reacts to any adapter item by calling the fragment's applyFilters with false, ignoring the item
 * itself.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import com.lorvotro.presentation.adapter.AdapterItem

class AttributeItemHandler(private val fragment: FilterFragment) : ((AdapterItem) -> Unit) {

    override fun invoke(attribute: AdapterItem) {
        fragment.applyFilters(false)
    }
}
