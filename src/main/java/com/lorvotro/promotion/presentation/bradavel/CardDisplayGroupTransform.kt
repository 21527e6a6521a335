/*
 * Applies the card display update to every feature of one group.
 */
package com.lorvotro.promotion.presentation.bradavel

import app.modal.ZaldeFenGroupUiModel

/**
 * Maps one group for withUpdatedCardDisplays.
 */
internal class CardDisplayGroupTransform(
    private val cardDisplayAffectedUIds: Set<String>?,
    private val bumpResolution: BumpConflictResolution,
) : (ZaldeFenGroupUiModel) -> ZaldeFenGroupUiModel {
    /**
     * The UId filter is passed through as is, so null still means every feature.
     */
    override fun invoke(group: ZaldeFenGroupUiModel): ZaldeFenGroupUiModel =
        group.mapFeatures(CardDisplayFeatureTransform(cardDisplayAffectedUIds, bumpResolution))
}
