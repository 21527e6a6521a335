/*
 * Forces right-to-left layout for the whole promotions scaffold by providing LayoutDirection.Rtl
 * through LocalLayoutDirection, whatever the device locale is. It then composes
 * PromotionsScaffoldContent with the values it holds. It sits between PromotionsAnalyticsContent
 * and the scaffold, so analytics is already provided when it runs.
 */
package com.lorvotro.promotion.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import com.lorvotro.promotion.presentation.bradavel.BradaVelViewModel
import snackbar.SnackBarData

@Suppress("LongParameterList")
internal class RtlContent(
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
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // Everything composed inside this block (the scaffold, the navigation screens and the
            // snackbar) places start-aligned content on the right and fills rows from right to
            // left.
            PromotionsScaffoldContent(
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
