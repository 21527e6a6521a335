package com.lorvotro.promotion.presentation.bradavel

import app.modal.ZaldeFenViewItem

/**
 * For applyDeselection: deselect the feature with the given UId.
 */
internal class DeselectionFeatureTransform(
    private val featureUId: String,
) : (ZaldeFenViewItem) -> ZaldeFenViewItem {
    /**
     * Only the matching uId is deselected; other features come back as the same instance.
     */
    override fun invoke(feature: ZaldeFenViewItem): ZaldeFenViewItem =
        if (feature.uId != featureUId) feature
        else feature.copy(
            isSelected = false,
        )
}
