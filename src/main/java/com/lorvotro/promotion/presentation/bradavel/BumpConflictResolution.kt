/*
 * Pairs an updated state with the affected feature uIds, kept in insertion order and without
 * duplicates.
 */
package com.lorvotro.promotion.presentation.bradavel

import java.util.LinkedHashSet

internal data class BumpConflictResolution(
    val state: BradaVelState,
    val affectedFeatureUIds: LinkedHashSet<String>,
)
