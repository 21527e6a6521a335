/*
 * Handler that takes a checked state and forwards it, together with the captured group id and
 * feature, to actions.onFeatureCheckedChange.
 */
package com.lorvotro.promotion.presentation.bradavel

import app.modal.ZaldeFenViewItem

internal class ZaldeFenCardClick(
    private val actions: BradaVelActions,
    private val groupId: String,
    private val feature: ZaldeFenViewItem
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        actions.onFeatureCheckedChange(groupId, feature, isChecked)
    }
}
