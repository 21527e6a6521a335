/*
 * Opens the rating screen for the current ad when the event's flag is true. It packs the ad id as
 * a string together with the event parameters and the listing rate type.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import com.lorvotro.domain.entity.rate.RateType
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.ui.addetails.fragment.base.view.AdDetailsToSubmitRateDirections
import com.lorvotro.presentation.ui.rate.RateDialogEventParams
import com.lorvotro.presentation.ui.rate.SubmitRateDataObject

class SubmitRateNavigator(
        private val receiver: AdDetailsChildFragment
) : (Pair<Boolean, RateDialogEventParams>) -> Unit {

    override fun invoke(p1: Pair<Boolean, RateDialogEventParams>) {
        if (p1.first) {
            // Nothing happens if no ad details are loaded yet or the parent fragment is missing.
            // For example, id 42 becomes listingId "42".
            val adDetailsObject = receiver.viewModel.adDetailsState.value
            adDetailsObject?.let {
                receiver.parentFragment?.navigateIfCurrent(
                        AdDetailsToSubmitRateDirections(
                                SubmitRateDataObject(
                                        listingId = "${it.id}",
                                        rateDialogEventParams = p1.second,
                                        rateType = RateType.LISTING
                                )
                        ),
                        receiver.postAdDestinationId
                )
            }
        }
    }
}
