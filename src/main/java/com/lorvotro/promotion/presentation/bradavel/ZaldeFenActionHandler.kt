/*
 * Sends each ZaldeFen action to its matching callback. Card clicks and additional-text clicks pass
 * on the action's group id and feature uId. The Submit, ListingInfo and BnplPackages buttons each
 * call their own no-argument callback.
 */
package com.lorvotro.promotion.presentation.bradavel

import zaldefen.AdditionalTextClicked
import zaldefen.ButtonAction
import zaldefen.CardClicked
import zaldefen.ZaldeFenAction

private class ZaldeFenActionHandler(
    private val onCardClick: (String, String) -> Unit,
    private val onAdditionalTextClick: (String, String) -> Unit,
    private val onSubmitClicked: () -> Unit,
    private val onListingInfoClick: () -> Unit,
    private val onBnplPackagesClick: () -> Unit,
) : (ZaldeFenAction) -> Unit {
    override fun invoke(action: ZaldeFenAction) {
        when (action) {
            is CardClicked ->
                onCardClick(action.groupId, action.featureUId)

            is AdditionalTextClicked ->
                onAdditionalTextClick(action.groupId, action.featureUId)

            ButtonAction.Submit -> onSubmitClicked()
            ButtonAction.ListingInfo -> onListingInfoClick()
            ButtonAction.BnplPackages -> onBnplPackagesClick()
        }
    }
}
