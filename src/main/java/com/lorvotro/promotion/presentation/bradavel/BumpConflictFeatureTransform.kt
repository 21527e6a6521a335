package com.lorvotro.promotion.presentation.bradavel

import app.modal.ZaldeFenGroupUiModel
import app.modal.ZaldeFenViewItem

/**
 * For withBumpConflictResolved: in non-optional groups, deselect and disable bump features
 * if an optional bump is selected, otherwise restore their enabled flag; record the UId of
 * every feature that changed.
 */
internal class BumpConflictFeatureTransform(
    private val group: ZaldeFenGroupUiModel,
    private val hasOptionalBumpSelected: Boolean,
    private val affectedFeatureUIds: MutableSet<String>,
) : (ZaldeFenViewItem) -> ZaldeFenViewItem {
    override fun invoke(feature: ZaldeFenViewItem): ZaldeFenViewItem {
        // Optional groups and non-bump features are never touched or recorded.
        if (group.header.collapsible || !feature.isBump) return feature
        // The restore branch leaves isSelected as it is.
        val updated = if (hasOptionalBumpSelected) {
            // An optional bump is selected: deselect and disable this bump
            feature.copy(
                isSelected = false,
                isEnabled = false,
            )
        } else {
            // Restore the enabled flag from its original value
            feature.copy(
                isEnabled = feature.isOriginallyEnabled,
            )
        }
        // A uId is recorded only when the copy differs, e.g. a bump already deselected and
        // disabled is not added.
        if (updated != feature) affectedFeatureUIds.add(feature.uId)
        return updated
    }
}
