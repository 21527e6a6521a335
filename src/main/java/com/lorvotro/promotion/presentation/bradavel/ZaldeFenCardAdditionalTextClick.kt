/*
 * Click handler that passes the captured group id and feature to actions.onFeatureInfoClick.
 */
package com.lorvotro.promotion.presentation.bradavel

import app.modal.ZaldeFenViewItem

internal class ZaldeFenCardAdditionalTextClick(
    private val actions: BradaVelActions,
    private val groupId: String,
    private val feature: ZaldeFenViewItem
) : () -> Unit {
    override fun invoke() {
        actions.onFeatureInfoClick(groupId, feature)
    }
}
