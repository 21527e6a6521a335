/*
 * Makes one feature the only selected one in its group and records its chosen option in a shared
 * holder.
 */
package com.lorvotro.promotion.presentation.bradavel

import app.modal.ZaldeFenViewItem
import kotlin.jvm.internal.Ref

/**
 * For applyMandatorySelection: select the given feature and deselect the others,
 * and record the chosen option UId.
 */
internal class MandatorySelectionFeatureTransform(
    private val featureUId: String,
    private val state: BradaVelState,
    private val updatedSelectedOptions: Ref.ObjectRef<Map<String, String>>,
) : (ZaldeFenViewItem) -> ZaldeFenViewItem {
    override fun invoke(feature: ZaldeFenViewItem): ZaldeFenViewItem {
        val uId = feature.uId
        val modal = feature.modal
        return if (uId == featureUId) {
            // The option comes from the UId stored in state, then the first default option, then
            // the first option, and is empty if none of these exist.
            val optionUId = state.selectedOptions[uId]
                ?: modal.options.firstOrNull { it.isDefault }?.uId
                ?: modal.options.firstOrNull()?.uId
                ?: ""
            val option = modal.options.find { it.uId == optionUId }
            // An empty option UId is never recorded, and the map is replaced rather than changed
            // in place.
            if (optionUId.isNotEmpty()) {
                updatedSelectedOptions.element = updatedSelectedOptions.element + (uId to optionUId)
            }
            feature.copy(
                isSelected = true,
                price = option?.price ?: feature.price,
            )
        } else {
            // Every other feature in the group loses its selection, so the choice is exclusive.
            feature.copy(
                isSelected = false,
            )
        }
    }
}
