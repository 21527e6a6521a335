/*
 * Enables the fragment's location manager only when the clicked item is a NearestClickEvent; other
 * items are ignored.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import actions.NearestClickEvent
import com.lorvotro.presentation.adapter.AdapterItem

class NearestClickItemHandler(private val fragment: FilterFragment) : ((AdapterItem) -> Unit) {

    override fun invoke(item: AdapterItem) {
        if (item is NearestClickEvent) {
            fragment.locationManager.enable()
        }
    }
}
