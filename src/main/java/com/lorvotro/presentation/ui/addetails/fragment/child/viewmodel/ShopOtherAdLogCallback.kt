/*
 * When the attribute list arrives, dispatches two ShopAdEvents for the clicked shop ad: code 2
 * first, then code 0. Both use the ad details and the id of the action's adObject.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import app.action.ShopOtherAdAction
import ads.analytics.ShopAdEvent
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject

internal class ShopOtherAdLogCallback(
    private val viewModel: AdDetailsChildViewModel,
    private val detail: AdDetailsObject,
    private val action: ShopOtherAdAction
) : (List<TopFilterAttributeObject>?) -> Unit {

    /**
     * A null list throws at the first !!, before either event is sent.
     */
    override fun invoke(t: List<TopFilterAttributeObject>?) {
        viewModel.analytics?.dispatch(
            ShopAdEvent(detail, action.adObject.id, t!!, 2)
        )
        viewModel.analytics?.dispatch(
            ShopAdEvent(detail, action.adObject.id, t!!, 0)
        )
    }

}
