/*
 * Logs a view of the ad once the attribute list is delivered: sellers get a provider event, other
 * viewers an AdDetailsEvent carrying the attributes. A screen event is added only when the ad has
 * shop info with an id.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import ads.analytics.AdDetailsEvent
import ads.analytics.ProviderFieldEvent
import analytics.events.ScreenAnalyticsEvent
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject

internal class ViewListingLogCallback(
    private val viewModel: AdDetailsChildViewModel,
    private val details: AdDetailsObject
) : (List<TopFilterAttributeObject>?) -> Unit {

    override fun invoke(t: List<TopFilterAttributeObject>?) {
        // Only the non-seller branch uses the list, so a null list throws only there.
        if (viewModel.isSellerView()) {
            viewModel.analytics?.dispatch(
                ProviderFieldEvent(1)
            )
        } else {
            viewModel.analytics?.dispatch(AdDetailsEvent(details, t!!))
        }

        // Both the shop info and its id must be non-null; this check runs independently of the
        // seller branch.
        val addDetailsShopInfoObject = details.shopInfo
        if (addDetailsShopInfoObject != null && addDetailsShopInfoObject.id != null) {
            viewModel.analytics?.dispatch(
                ScreenAnalyticsEvent(details)
            )
        }
    }

}
