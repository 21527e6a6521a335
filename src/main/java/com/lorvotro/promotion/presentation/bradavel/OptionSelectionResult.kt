/*
 * Pairs a new state with the bump swap it caused, or null when there was no swap.
 */
package com.lorvotro.promotion.presentation.bradavel

internal data class OptionSelectionResult(
    val state: BradaVelState,
    val bumpReplacement: BumpReplacement?,
)
