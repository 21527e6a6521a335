/*
 * Applies an option choice to each group in turn.
 */
package com.lorvotro.promotion.presentation.bradavel

import app.modal.ZaldeFenGroupUiModel

/**
 * Maps one group for applyOptionSelection.
 */
internal class OptionSelectionGroupTransform(
    private val featureUId: String,
    private val shouldDeselectOtherBumps: Boolean,
    private val optionUId: String,
) : (ZaldeFenGroupUiModel) -> ZaldeFenGroupUiModel {
    /**
     * There is no group check, so when the deselect flag is set, bumps in every group lose their
     * selection.
     */
    override fun invoke(group: ZaldeFenGroupUiModel): ZaldeFenGroupUiModel =
        group.mapFeatures(OptionSelectionFeatureTransform(featureUId, shouldDeselectOtherBumps, optionUId))
}
