/*
 * Lays out the promotions screen in a Material 3 Scaffold. Its snackbar slot is
 * SnackBarHostContent and its body is PromotionsNavHost. The scaffold state object and the shared
 * snackbar data go to the snackbar host, and the navigation values and page parameters go to the
 * body.
 */
package com.lorvotro.promotion.presentation

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.lorvotro.promotion.presentation.bradavel.BradaVelViewModel
import snackbar.SnackBarData

@Suppress("LongParameterList")
internal class PromotionsScaffoldContent(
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
    private val flavor: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() =
        Scaffold(
            snackbarHost = {
                SnackBarHostContent(
                    dsSnackBarData = dsSnackBarData,
                    scaffoldState = scaffoldState,
                )(scaffoldState.snackbarHostState)
            },
            content = { paddingValues ->
                // The built composable is called with the scaffold's padding; handed over as it is, the Scaffold
                // would call a plain function type that the class does not implement.
                PromotionsNavHost(
                    navController = navController,
                    bradaVelViewModel = bradaVelViewModel,
                    path = path,
                    action = action,
                    feature = feature,
                    zaldeFenSource = zaldeFenSource,
                    bazaarVersionCode = bazaarVersionCode,
                    bazaarVersionName = bazaarVersionName,
                    flavor = flavor
                )(paddingValues)
            },
        )
}
