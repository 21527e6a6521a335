package com.lorvotro.promotion.presentation.bradavel

import app.modal.ZaldeFenViewItem

/**
 * For withUpdatedCardDisplays: update each feature's card display (price, title and
 * remaining flag) from its selected option in the BumpConflictResolution state.
 *
 * If `cardDisplayAffectedUIds` is non-null, only those UIds are transformed.
 * Otherwise every feature is transformed.
 */
internal class CardDisplayFeatureTransform(
    // null = apply to all features; non-null = apply only to the listed UIds
    private val cardDisplayAffectedUIds: Set<String>?,
    private val bumpResolution: BumpConflictResolution,
) : (ZaldeFenViewItem) -> ZaldeFenViewItem {
    override fun invoke(feature: ZaldeFenViewItem): ZaldeFenViewItem {
        val affectedUIds = cardDisplayAffectedUIds
        if (affectedUIds != null && feature.uId !in affectedUIds) {
            return feature
        }

        val state = bumpResolution.state
        val selectedOption = feature.resolveSelectedOption(state.selectedOptions)
        // Fall back to the feature's own price when the option has none
        val price = selectedOption?.price?.takeIf { it.isNotEmpty() } ?: feature.price
        // A title shows only for a selected feature with more than one option; otherwise it is
        // empty.
        val title = if (feature.isSelected && feature.modal.options.size > 1) {
            selectedOption?.title ?: ""
        } else ""
        // hasRemaining needs a resolved option with remaining above zero; e.g. remaining 0 gives
        // false.
        val hasRemaining = selectedOption != null && selectedOption.remaining > 0

        val updated = feature.copy(
            displayPrice = price,
            additionalText = title,
            hasDiscount = hasRemaining,
        )
        // Returning the original instance when nothing changed keeps the old object identity.
        return if (updated == feature) feature else updated
    }
}
