/*
 * Runs the mandatory selection only on the group whose header id matches and returns every other
 * group unchanged.
 */
package com.lorvotro.promotion.presentation.bradavel

import app.modal.ZaldeFenGroupUiModel
import kotlin.jvm.internal.Ref

/**
 * Maps one group for applyMandatorySelection: applies features to the target group only.
 */
internal class MandatorySelectionGroupTransform(
    private val groupId: String,
    private val featureUId: String,
    private val state: BradaVelState,
    private val updatedSelectedOptions: Ref.ObjectRef<Map<String, String>>,
) : (ZaldeFenGroupUiModel) -> ZaldeFenGroupUiModel {
    /**
     * All feature transforms share one holder, so the option updates add up in it.
     */
    override fun invoke(group: ZaldeFenGroupUiModel): ZaldeFenGroupUiModel =
        if (group.header.id != groupId) group
        else group.mapFeatures(MandatorySelectionFeatureTransform(featureUId, state, updatedSelectedOptions))
}
