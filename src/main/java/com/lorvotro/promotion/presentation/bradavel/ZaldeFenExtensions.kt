package com.lorvotro.promotion.presentation.bradavel

import app.modal.ZaldeFenGroupUiModel
import app.modal.ZaldeFenSelectionOptionViewItem
import app.modal.ZaldeFenTitleViewItem
import app.modal.ZaldeFenViewItem

fun flattenFeatures(state: BradaVelState): List<ZaldeFenViewItem> =
    state.featureGroups.flatMap { it.features }

fun calculateTotalPrice(
    featureGroups: List<ZaldeFenGroupUiModel>,
    selectedOptions: Map<String, String>,
): Int =
    featureGroups.flatMap { it.features }
        .filter { it.isSelected }
        .sumOf { feature ->
            feature.resolveSelectedOption(selectedOptions)?.let { option ->
                // Options with a remaining count are not charged
                if (option.remaining <= 0) parsePriceDigits(option.price) else 0
            } ?: 0
        }

fun findGroupAndFeature(
    state: BradaVelState,
    groupId: String,
    featureUId: String,
): Pair<ZaldeFenTitleViewItem, ZaldeFenViewItem>? {
    // Null when either the group id or the feature id is not found.
    val group = state.featureGroups.firstOrNull { it.header.id == groupId } ?: return null
    val feature = group.features.firstOrNull { it.uId == featureUId } ?: return null
    return group.header to feature
}

fun hasSelectedFeature(state: BradaVelState): Boolean =
    flattenFeatures(state).any { it.isSelected }

// Keeps only the digits of a formatted price text; 0 if none can be read
fun parsePriceDigits(price: String): Int =
    price.mapNotNull { it.digitToIntOrNull()?.toString() }
        .joinToString("")
        .toIntOrNull() ?: 0

// Falls back to the default option, then to the first one, when nothing was picked for this feature
fun ZaldeFenViewItem.resolveSelectedOption(
    selectedOptions: Map<String, String>,
): ZaldeFenSelectionOptionViewItem? {
    // The explicit pick comes first, then the default option, then the first option. With no
    // options at all, the result is null.
    val optionId = selectedOptions[uId]
        ?: modal.options.firstOrNull { it.isDefault }?.uId
        ?: modal.options.firstOrNull()?.uId
        ?: return null
    // Null when the stored id matches none of this feature's options.
    return modal.options.firstOrNull { it.uId == optionId }
}
