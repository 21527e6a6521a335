/*
 * Runs the wrapped group transform only on a group that contains a feature with the given uId;
 * every other group is returned as it is.
 */
package com.lorvotro.promotion.presentation.bradavel

import app.modal.ZaldeFenGroupUiModel

private class FeatureGroupTransform(
    private val transform: (ZaldeFenGroupUiModel) -> ZaldeFenGroupUiModel,
    private val featureUId: String,
) : (ZaldeFenGroupUiModel) -> ZaldeFenGroupUiModel {
    override fun invoke(group: ZaldeFenGroupUiModel): ZaldeFenGroupUiModel {
        // A group with an empty features list never matches, so it passes through.
        return if (group.features.any { it.uId == featureUId }) {
            transform(group)
        } else {
            group
        }
    }
}
