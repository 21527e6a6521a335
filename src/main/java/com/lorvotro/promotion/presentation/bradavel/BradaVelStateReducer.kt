package com.lorvotro.promotion.presentation.bradavel

import kotlin.jvm.internal.Ref

// Selects featureUId as the single choice of the mandatory group groupId, with its option.
fun applyMandatorySelection(
    state: BradaVelState,
    featureUId: String,
    groupId: String,
): BradaVelState {
    val updatedSelections = Ref.ObjectRef<Map<String, String>>()
    updatedSelections.element = state.selectedOptions
    val updatedGroups = state.featureGroups.mapFeatureGroups(
        MandatorySelectionGroupTransform(groupId, featureUId, state, updatedSelections)
    ).mapFeatureGroups { group ->
        when {
            group.header.id == groupId -> group.mapFeatures { it.copy(displayState = it.defaultDisplayState()) }
            // A fixed group that already has a selection keeps showing each feature in its
            // default display state once another group is chosen.
            !group.header.collapsible && group.features.any { it.isSelected } ->
                group.mapFeatures { it.copy(displayState = it.defaultDisplayState()) }
            else -> group
        }
    }

    // Card displays are refreshed for every feature of the target group. If no group has that
    // id, only the chosen feature is refreshed.
    val allowedConflictIds = updatedGroups
        .firstOrNull { it.header.id == groupId }
        ?.features
        ?.map { it.uId }
        ?.toSet()
        ?: setOf(featureUId)

    return withBumpConflictResolved(
        state.copy(
            featureGroups = updatedGroups,
            selectedOptions = updatedSelections.element,
            totalAmount = calculateTotalPrice(updatedGroups, updatedSelections.element),
        ),
        allowedConflictIds,
    )
}

fun applyDefaultSelections(state: BradaVelState): BradaVelState {
    var result = state
    state.featureGroups.forEach { group ->
        if (group.header.collapsible) return@forEach
        val features = group.features
        if (features.none { it.isSelected }) {
            // Picks the enabled default first, then the first enabled feature. A group with no
            // enabled feature is left empty.
            val defaultFeature = features.find { it.isDefault && it.isEnabled }
                ?: features.find { it.isEnabled }
                ?: return@forEach
            result = applyMandatorySelection(result, defaultFeature.uId, group.header.id)
        }
    }
    return result
}

// While an optional bump is selected, the bumps of the mandatory groups are deselected and
// disabled; otherwise they get their enabled flag back. Card displays are then refreshed for
// cardDisplayUIds plus every feature that changed (all features when cardDisplayUIds is null).
fun withBumpConflictResolved(
    state: BradaVelState,
    cardDisplayUIds: Set<String>?,
): BradaVelState {
    val hasOptionalBumpSelected = hasSelectedRequiredFeature(state)
    val affectedFeatureUIds = LinkedHashSet<String>()
    val updatedGroups = state.featureGroups.mapFeatureGroups(
        BumpConflictGroupTransform(hasOptionalBumpSelected, affectedFeatureUIds)
    )
    val resolution = BumpConflictResolution(
        state.copy(
            featureGroups = updatedGroups,
            totalAmount = calculateTotalPrice(updatedGroups, state.selectedOptions),
        ),
        affectedFeatureUIds,
    )
    val displayGroups = resolution.state.featureGroups.mapFeatureGroups(
        CardDisplayGroupTransform(cardDisplayUIds?.plus(affectedFeatureUIds), resolution)
    ).mapFeatureGroups { group ->
        // Without a conflict every group passes through unchanged. Collapsible groups are never
        // touched; a fixed group's selected features are shown forced unselected.
        if (!hasOptionalBumpSelected || group.header.collapsible) group
        else group.mapFeatures {
            it.copy(displayState = if (it.isSelected) FeatureItemDisplayState.FORCE_UNSELECTED else it.defaultDisplayState())
        }
    }
    // Defaults are applied again only while a required feature is still selected: a fixed group
    // whose bump was deselected gets its default (or first enabled) feature back.
    return resolution.state.copy(featureGroups = displayGroups)
        .let { if (hasSelectedRequiredFeature(it)) applyDefaultSelections(it) else it }
}

// An optional bump is selected: the fixed groups' bumps conflict with it.
private fun hasSelectedRequiredFeature(state: BradaVelState): Boolean =
    state.featureGroups.any { group ->
        group.header.collapsible && group.features.any { it.isBump && it.isSelected }
    }
