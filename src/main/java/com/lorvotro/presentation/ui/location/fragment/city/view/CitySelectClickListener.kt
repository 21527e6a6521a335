package com.lorvotro.presentation.ui.location.fragment.city.view

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Click handler shared by the city screens: type 0 confirms the selection on a [CitySelectFragment],
 * any other type dismisses a [CitySelectBottomSheetDialog].
 */
class CitySelectClickListener(private val host: Fragment, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            // The cast throws ClassCastException if type 0 is paired with a host that is not a
            // CitySelectFragment.
            0 -> (host as CitySelectFragment).run {
                analytics?.dispatch(multiSelectLocationViewModel.buildAnalyticsEvent())
                // Confirmation uses the current loading flag and selected cities, with the three
                // callback objects passed to the view model.
                multiSelectLocationViewModel.confirmSelection(viewModel.isLoading,
                        viewModel.selectedCities,
                        CitySelectFragmentOnViewStateRestored41(this),
                        CitySelectFragmentOnViewStateRestored42(this),
                        CitySelectFragmentOnViewStateRestored43(this))
            }
            else -> (host as CitySelectBottomSheetDialog).dialog?.dismiss()
        }
    }

}
