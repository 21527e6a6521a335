/*
 * Restart callback for BNPLInfo that calls it again with the captured info and click handler. It
 * forwards the captured flags, with the force bit set, in place of the incoming ones.
 */
package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.modal.BnplInfoItem

internal class BnplInfoRecompose(
    private val bnplInfo: BnplInfoItem?,
    private val onPackagesClick: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        BNPLInfo(bnplInfo, onPackagesClick, composer, updateChangedFlags(changed or 1))
    }
}
