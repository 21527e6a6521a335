/*
 * Dispatches one ShopAdEvent with code 1 for the ad details and the id of the action's data when
 * the attribute list arrives.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import app.action.SimilarShopAction
import ads.analytics.ShopAdEvent
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject

internal class SimilarShopLogCallback(
    private val viewModel: AdDetailsChildViewModel,
    private val detail: AdDetailsObject,
    private val action: SimilarShopAction
) : (List<TopFilterAttributeObject>?) -> Unit {

    /**
     * The attribute list must be non-null here.
     */
    override fun invoke(t: List<TopFilterAttributeObject>?) {
        viewModel.analytics?.dispatch(
            ShopAdEvent(detail, action.data.id, t!!, 1)
        )
    }

}
