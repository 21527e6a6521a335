/*
 * Restart callback for BnplBanner that calls it again with the captured info and click handler. It
 * ignores the incoming flags and sets the lowest bit of the captured ones to force recomposition.
 */
package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.modal.BnplInfoItem

internal class BnplBannerRecompose(
    private val bnplInfo: BnplInfoItem?,
    private val onPackagesClick: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        BnplBanner(bnplInfo, onPackagesClick, composer, updateChangedFlags(changed or 1))
    }
}
