package com.lorvotro.promotion.presentation.bradavel

import app.modal.ZaldeFenViewItem

/**
 * For applyOptionSelection: update the selected feature and deselect other bumps.
 */
internal class OptionSelectionFeatureTransform(
    private val featureUId: String,
    private val shouldDeselectOtherBumps: Boolean,
    private val optionUId: String,
) : (ZaldeFenViewItem) -> ZaldeFenViewItem {
    override fun invoke(feature: ZaldeFenViewItem): ZaldeFenViewItem {
        val uId = feature.uId
        return if (uId == featureUId) {
            // An unknown optionUId leaves the feature as is, without selecting it or changing its
            // price.
            val option = feature.modal.options.find { it.uId == optionUId }
                ?: return feature
            feature.copy(
                isSelected = true,
                price = option.price,
            )
        } else if (shouldDeselectOtherBumps && feature.isBump) {
            // Only bump features are deselected; others keep their selection
            feature.copy(
                isSelected = false,
            )
        } else {
            // Non-bump features, and bumps when shouldDeselectOtherBumps is false, keep their
            // state.
            feature
        }
    }
}
