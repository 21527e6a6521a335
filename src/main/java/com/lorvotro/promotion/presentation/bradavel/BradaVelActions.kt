package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.modal.ZaldeFenViewItem
import zaldefen.AdditionalTextClicked
import zaldefen.ButtonAction
import zaldefen.CardClicked
import zaldefen.ZaldeFenAction

/**
 * The page's callbacks, each sent to the view model as its ZaldeFenAction. The card callbacks take
 * the group id first, then the feature.
 */
class BradaVelActions(
    private val submitAction: (ZaldeFenAction) -> Unit,
) {
    fun onFeatureCheckedChange(groupId: String?, item: ZaldeFenViewItem, checked: Boolean) =
        submitAction(CardClicked(item.uId, groupId.orEmpty()))

    fun onFeatureInfoClick(groupId: String?, item: ZaldeFenViewItem) =
        submitAction(AdditionalTextClicked(item.uId, groupId.orEmpty()))

    fun onPayClick() = submitAction(ButtonAction.Submit)

    fun onListingClick() = submitAction(ButtonAction.ListingInfo)

    fun onBnplClick() = submitAction(ButtonAction.BnplPackages)
}

@Composable
fun rememberBradaVelActions(viewModel: BradaVelViewModel): BradaVelActions =
    remember(viewModel) { BradaVelActions(viewModel::submitAction) }
