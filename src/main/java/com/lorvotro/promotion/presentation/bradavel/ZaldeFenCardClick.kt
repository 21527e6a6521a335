package com.lorvotro.promotion.presentation.bradavel

import zaldefen.CardClicked
import app.modal.ZaldeFenViewItem

internal class ZaldeFenCardClick(
    private val actions: SubmitActionHolder,
    private val groupId: String,
    private val feature: ZaldeFenViewItem
) : (Boolean) -> Unit {
    /**
     * isChecked is ignored, so checking and unchecking submit the same CardClicked action.
     */
    override fun invoke(isChecked: Boolean) {
        actions.submitAction(CardClicked(feature.uId, groupId))
    }
}
