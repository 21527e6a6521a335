/*
 * Click handler that reads state from ProvinceSelectFragment and forwards it to
 * multiSelectLocationViewModel, first dispatching an analytics event and then handing the
 * fragment's search flag, suggestions and callbacks to confirmSelection.
 */
package com.lorvotro.presentation.ui.location.fragment.province.view

import android.view.View

class ProvinceSelectClickListener(private val fragment: ProvinceSelectFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // The event is built from the selection before confirmSelection runs any callback; with a
        // null analytics no event is sent, but confirmation still happens.
        fragment.analytics?.dispatch(
            fragment.multiSelectLocationViewModel.buildAnalyticsEvent()
        )
        fragment.multiSelectLocationViewModel.confirmSelection(
            isSearching = fragment.viewModel.searching,
            selectedCitySuggestions = fragment.viewModel.selectedSuggestions,
            setProvince = fragment::setProvince,
            confirmDone = fragment::confirmDone,
            selectMultiCity = fragment::selectMultiCity
        )
    }
}
