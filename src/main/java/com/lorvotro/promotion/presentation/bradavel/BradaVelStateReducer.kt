package com.lorvotro.promotion.presentation.bradavel

/**
 * Pure state mutations for the paid-features screen.
 */
object BradaVelStateReducer {

    /** Selects [featureUId] inside [groupId] and reconciles the other groups with it. */
    fun applyMandatorySelection(
        state: BradaVelState,
        featureUId: String,
        groupId: String,
    ): BradaVelState {
        // Assigned inside the mapping lambda below. Only the target group changes it, by adding or
        // removing that group's entry.
        var updatedSelections = state.selectedOptions
        val updatedGroups = mapFeatureGroups(state.featureGroups) { group, features ->
            val headerId = group.header.id
            when {
                headerId == groupId -> {
                    val selectedFeature = features.find { it.uId == featureUId }
                    // Reads the flag from the list as it was before applySelection runs, so the
                    // stored entry follows the feature's previous selected state.
                    if (selectedFeature?.isSelected == true) {
                        updatedSelections = updatedSelections + (headerId to selectedFeature)
                    } else {
                        updatedSelections = updatedSelections - headerId
                    }
                    features.applySelection(featureUId)
                }
                // A fixed group that already has a selection is shown with every feature forced
                // unselected once another group is chosen.
                !group.header.collapsible && features.any { it.isSelected } -> {
                    features.map { it.copy(displayState = FeatureItemDisplayState.FORCE_UNSELECTED) }
                }
                !group.header.collapsible -> features
                // Collapsible groups outside the scope are re-normalized.
                else -> normalizeUngroupedCollapsible(features)
            }
        }

        // Conflicts are allowed for every feature of the target group. If no group has that id,
        // only the chosen feature is allowed.
        val allowedConflictIds = updatedGroups
            .firstOrNull { it.header.id == groupId }
            ?.features
            ?.map { it.uId }
            ?.toSet()
            ?: setOf(featureUId)

        return withBumpConflictResolved(
            state.copy(
                featureGroups = updatedGroups,
                selectedOptions = updatedSelections,
                totalAmount = calculateTotalPrice(updatedGroups, updatedSelections),
            ),
            allowedConflictIds,
        )
    }

    /** Picks a default feature for every non-collapsible group without a selected feature. */
    fun applyDefaultSelections(state: BradaVelState): BradaVelState {
        var result = state
        state.featureGroups.forEach { group ->
            if (group.header.collapsible) return@forEach
            // Precondition: a non-collapsible group always has a non-null feature list. A null
            // list throws here.
            val features = group.features!!
            if (features.none { it.isSelected }) {
                // Picks the enabled default first, then the first enabled feature. A group with no
                // enabled feature is left empty.
                val defaultFeature = features.find { it.isDefault && it.isEnabled }
                    ?: features.find { it.isEnabled }
                    ?: return@forEach
                // Each call builds on the previous result, but which groups are filled is decided
                // from the incoming state. The call can loop back here through
                // withBumpConflictResolved.
                result = applyMandatorySelection(result, defaultFeature.uId, group.header.id)
            }
        }
        return result
    }

    /**
     * When a required feature is selected, clears the conflicting selections, refreshes the
     * card displays and re-applies the defaults if a required feature is still selected.
     */
    fun withBumpConflictResolved(
        state: BradaVelState,
        allowedConflictFeatureUids: Set<String>?,
    ): BradaVelState {
        val hasConflict = hasSelectedRequiredFeature(state)
        val extraClearedIds = mutableSetOf<String>()
        // Without a conflict every group passes through unchanged. Collapsible groups are never
        // touched.
        val updatedGroups = mapFeatureGroups(state.featureGroups) { group, features ->
            if (!hasConflict || group.header.collapsible) return@mapFeatureGroups features
            features.map { feature ->
                when {
                    feature.isSelected -> {
                        // Records the group header id, not the feature uId, in a set that is later
                        // merged with feature uIds.
                        extraClearedIds.add(group.header.id)
                        feature.copy(displayState = FeatureItemDisplayState.FORCE_UNSELECTED)
                    }
                    else -> feature.copy(displayState = feature.defaultDisplayState())
                }
            }
        }
        val stateWithoutBump = state.copy(
            featureGroups = updatedGroups,
            totalAmount = calculateTotalPrice(updatedGroups, state.selectedOptions),
        )
        // If the allowed set is null it stays null, and the group ids cleared above are dropped.
        val effectiveCleared = allowedConflictFeatureUids?.plus(extraClearedIds)
        // Defaults are applied again only while a required feature is still selected.
        return withUpdatedCardDisplays(stateWithoutBump, effectiveCleared)
            .let { if (hasSelectedRequiredFeature(it)) applyDefaultSelections(it) else it }
    }
}
