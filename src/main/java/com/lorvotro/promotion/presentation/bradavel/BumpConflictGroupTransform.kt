/*
 * Adapts the per-feature bump conflict rule so it runs over whole groups.
 */
package com.lorvotro.promotion.presentation.bradavel

import app.modal.ZaldeFenGroupUiModel

/**
 * Maps one group for withBumpConflictResolved.
 */
internal class BumpConflictGroupTransform(
    private val hasOptionalBumpSelected: Boolean,
    private val affectedFeatureUIds: MutableSet<String>,
) : (ZaldeFenGroupUiModel) -> ZaldeFenGroupUiModel {
    /**
     * Each group gets a new feature transform holding that group, but every group adds to the same
     * UId set.
     */
    override fun invoke(group: ZaldeFenGroupUiModel): ZaldeFenGroupUiModel =
        group.mapFeatures(BumpConflictFeatureTransform(group, hasOptionalBumpSelected, affectedFeatureUIds))
}
