package com.lorvotro.promotion.presentation.bradavel

import zaldefen.AdditionalTextClicked
import app.modal.ZaldeFenViewItem

/**
 * Submits AdditionalTextClicked for this feature within its group.
 */
internal class ZaldeFenCardAdditionalTextClick(
    private val actions: SubmitActionHolder,
    private val groupId: String,
    private val feature: ZaldeFenViewItem
) : () -> Unit {
    override fun invoke() {
        actions.submitAction(AdditionalTextClicked(feature.uId, groupId))
    }
}
