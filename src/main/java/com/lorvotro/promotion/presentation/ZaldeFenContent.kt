/*
 * Renders the main promotions destination by calling bradaVelPage with the shared view model and
 * the page parameters captured at construction. The back stack entry is ignored: this route
 * declares no arguments of its own, so every value comes from the constructor.
 */
package com.lorvotro.promotion.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.lorvotro.promotion.presentation.bradavel.BradaVelViewModel
import com.lorvotro.promotion.presentation.bradavel.bradaVelPage

internal class ZaldeFenContent(
    private val bradaVelViewModel: BradaVelViewModel,
    private val path: Long?,
    private val action: Int?,
    private val feature: String?,
    private val zaldeFenSource: String?,
    private val bazaarVersionCode: Long,
    private val bazaarVersionName: String?,
    private val flavor: String
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) =
        bradaVelPage(
            bradaVelViewModel = bradaVelViewModel,
            path = path,
            action = action,
            feature = feature,
            zaldeFenSource = zaldeFenSource,
            bazaarVersionCode = bazaarVersionCode,
            bazaarVersionName = bazaarVersionName,
            flavor = flavor,
        )
}
