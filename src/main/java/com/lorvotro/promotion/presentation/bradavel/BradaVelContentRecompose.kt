package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Restart callback for BradaVelContent; defaultFlags is passed through unchanged so defaulted
 * parameters stay defaulted.
 */
internal class BradaVelContentRecompose(
    private val state: BradaVelState,
    private val actions: SubmitActionHolder,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        BradaVelContent(state, actions, modifier, composer, updateChangedFlags(changed or 1), defaultFlags)
    }
}
