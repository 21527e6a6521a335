/*
 * Restart callback for BradaVelPage that holds the view model and every request parameter the page
 * was called with. On restart it calls BradaVelPage with them again, taking its flags from the
 * captured value with the force bit set.
 */
package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart callback that re-runs BradaVelPage with every captured argument; defaultFlags is
 * passed through unchanged.
 */
internal class BradaVelPageRecompose(
    private val viewModel: BradaVelViewModel,
    private val path: Long?,
    private val action: Int?,
    private val feature: String?,
    private val zaldeFenSource: String?,
    private val bazaarVersionCode: Long,
    private val bazaarVersionName: String?,
    private val flavor: String?,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        BradaVelPage(
            viewModel,
            path,
            action,
            feature,
            zaldeFenSource,
            bazaarVersionCode,
            bazaarVersionName,
            flavor,
            composer,
            updateChangedFlags(changed or 1),
            defaultFlags
        )
    }
}
