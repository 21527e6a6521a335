/*
 * Deselects one feature by UId, whatever group it sits in.
 */
package com.lorvotro.promotion.presentation.bradavel

import app.modal.ZaldeFenGroupUiModel

/**
 * Maps one group for applyDeselection.
 */
internal class DeselectionGroupTransform(
    private val featureUId: String,
) : (ZaldeFenGroupUiModel) -> ZaldeFenGroupUiModel {
    /**
     * There is no group check, so a matching UId in any group is deselected.
     */
    override fun invoke(group: ZaldeFenGroupUiModel): ZaldeFenGroupUiModel =
        group.mapFeatures(DeselectionFeatureTransform(featureUId))
}
