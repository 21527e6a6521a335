package com.lorvotro.promotion.presentation.bradavel

import app.modal.ZaldeFenGroupUiModel
import app.modal.ZaldeFenViewItem

// Returns the same group instance when the transform changes no feature
internal fun ZaldeFenGroupUiModel.mapFeatures(
    transform: (ZaldeFenViewItem) -> ZaldeFenViewItem,
): ZaldeFenGroupUiModel {
    // Set when any transformed feature is not equal to its original.
    var anyChanged = false
    val newFeatures =
        features.map { f ->
            val g = transform(f)
            // Comparison uses equals, so a transform returning an equal copy counts as unchanged.
            if (g != f) {
                anyChanged = true
                g
            } else {
                f
            }
        }
    // When nothing changed, newFeatures is discarded and the receiver itself is returned.
    return if (anyChanged) copy(features = newFeatures) else this
}

// Returns the same list instance when the transform changes no group
internal fun List<ZaldeFenGroupUiModel>.mapFeatureGroups(
    transform: (ZaldeFenGroupUiModel) -> ZaldeFenGroupUiModel,
): List<ZaldeFenGroupUiModel> {
    var anyChanged = false
    val newGroups =
        map { g ->
            val t = transform(g)
            if (t != g) {
                anyChanged = true
                t
            } else {
                g
            }
        }
    // Same rule as for groups: unchanged input returns this list, not the mapped copy.
    return if (anyChanged) newGroups else this
}
