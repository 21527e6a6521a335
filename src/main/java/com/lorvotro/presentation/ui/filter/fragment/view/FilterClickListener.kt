/*
 * Handles taps on the filter screen by switching on the actionType fixed at construction. For 0 it
 * records an event and calls navigateUp. For 1 it records an event and calls applyFilters(true).
 * For 2 it clicks the reset button. Any other value only calls applyFilters(false).
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import android.view.View
import analytics.event.ParameterizedEventProvider
import androidx.navigation.fragment.findNavController
import app.analytics.events2.ProviderProperty
import com.chuckerteam.chucker.internal.support.ListingSearchQuery

class FilterClickListener(val fragment: FilterFragment, val actionType: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                fragment.analytics?.dispatch(ProviderProperty(17))
                fragment.findNavController().navigateUp()
            }
            1 -> {
                fragment.viewModel.let {
                    // The filter is read before applyFilters runs, so the event reflects the
                    // filter at tap time. The filterLiveData assignment below uses serpFilter as
                    // read after applyFilters and setSelectedAttributeId.
                    val serpFilter = it.serpFilter
                    fragment.analytics.dispatch(
                        ParameterizedEventProvider(
                            ListingSearchQuery(serpFilter, 1, "", "5").toMap()
                        )
                    )
                    fragment.applyFilters(true)
                    it.setSelectedAttributeId(fragment.selectedAttributeId)
                    it.filterLiveData.value = it.serpFilter
                }
            }
            2 -> {
                // The reset button's own listener runs first, then applyFilters(false) runs.
                fragment.binding.resetButton.performClick()
                fragment.applyFilters(false)
            }
            else -> {
                fragment.applyFilters(false)
            }
        }
    }
}
