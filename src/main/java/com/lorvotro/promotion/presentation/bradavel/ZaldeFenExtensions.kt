package com.lorvotro.promotion.presentation.bradavel

import model.PaidFeatureGroupHeader
import model.PaidFeatureGroupUiModel
import model.PaidFeatureSelectionOptionViewItem
import model.PaidFeatureViewItem

fun BradaVelUiState.allFeatures(): List<PaidFeatureViewItem> =
    featureGroups.flatMap { it.features }

/**
 * Only selected features count. A selected option priced "12,000" with remainingCount 0 adds
 * 12000. With remainingCount 2 it adds 0.
 */
fun calculateTotalPrice(
    featureGroups: List<PaidFeatureGroupUiModel>,
    selectedOptions: Map<String, String>,
): Int =
    featureGroups.flatMap { it.features }
        .filter { it.isSelected }
        .sumOf { feature ->
            feature.selectedOption(selectedOptions)?.let { option ->
                // Options with a remaining count are not charged
                if (option.remainingCount <= 0) parsePrice(option.priceText) else 0
            } ?: 0
        }

fun BradaVelUiState.findFeature(
    groupId: String,
    featureUId: String,
): Pair<PaidFeatureGroupHeader, PaidFeatureViewItem>? {
    // Null when either the group id or the feature id is not found.
    val group = featureGroups.firstOrNull { it.header.id == groupId } ?: return null
    val feature = group.features.firstOrNull { it.uId == featureUId } ?: return null
    return group.header to feature
}

fun BradaVelUiState.hasSelectedFeature(): Boolean =
    allFeatures().any { it.isSelected }

/**
 * Both the group header and the selected feature itself must be special.
 */
fun BradaVelUiState.hasSelectedSpecialFeature(): Boolean =
    featureGroups.any { group ->
        group.header.isSpecial && group.features.any { it.isSpecial && it.isSelected }
    }

// Keeps only the digits of a formatted price text; 0 if none can be read
fun parsePrice(priceText: String): Int =
    priceText.mapNotNull { it.digitToIntOrNull()?.toString() }
        .joinToString("")
        .toIntOrNull() ?: 0

// Falls back to the default option, then to the first one, when nothing was picked for this feature
fun PaidFeatureViewItem.selectedOption(
    selectedOptions: Map<String, String>,
): PaidFeatureSelectionOptionViewItem? {
    // The explicit pick comes first, then the default option, then the first option. With no
    // options at all, the result is null.
    val optionId = selectedOptions[uId]
        ?: modal.options.firstOrNull { it.isDefault }?.id
        ?: modal.options.firstOrNull()?.id
        ?: return null
    // Null when the stored id matches none of this feature's options.
    return modal.options.firstOrNull { it.id == optionId }
}
