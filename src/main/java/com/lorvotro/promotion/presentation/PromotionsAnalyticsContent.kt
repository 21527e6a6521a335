/*
 * Top layer of the promotions screen's composable chain: it makes the given analytics dispatcher
 * available to everything below through LocalAnalytics, then composes RtlContent with the same
 * state and parameters it was built with. The dispatcher may be null, and in that case null is
 * what descendants read from LocalAnalytics. Every other constructor value is passed through
 * unchanged.
 */
package com.lorvotro.promotion.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.core.common.compose.LocalAnalytics
import com.lorvotro.promotion.presentation.bradavel.BradaVelViewModel
import snackbar.SnackBarData

@Suppress("LongParameterList")
internal class PromotionsAnalyticsContent(
    private val resolvedAnalytics: EventDispatcher?,
    private val scaffoldState: ScaffoldState,
    private val dsSnackBarData: MutableState<SnackBarData?>,
    private val navController: NavHostController,
    private val bradaVelViewModel: BradaVelViewModel,
    private val path: Long?,
    private val action: Int?,
    private val feature: String?,
    private val zaldeFenSource: String?,
    private val bazaarVersionCode: Long,
    private val bazaarVersionName: String?,
    private val flavor: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() =
        CompositionLocalProvider(LocalAnalytics provides resolvedAnalytics) {
            // RtlContent is built and invoked inside the provider block, so it and every layer it
            // composes see the provided analytics value; a new instance is created on each
            // recomposition.
            RtlContent(
                scaffoldState = scaffoldState,
                dsSnackBarData = dsSnackBarData,
                navController = navController,
                bradaVelViewModel = bradaVelViewModel,
                path = path,
                action = action,
                feature = feature,
                zaldeFenSource = zaldeFenSource,
                bazaarVersionCode = bazaarVersionCode,
                bazaarVersionName = bazaarVersionName,
                flavor = flavor
            )()
        }
}
