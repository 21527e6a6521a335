/*
 * Builds the promotions navigation graph with two destinations: the main content screen and a
 * bottom-sheet option picker. The main route renders ZaldeFenContent with the page parameters
 * passed in. The picker route reads four path segments, each declared as a string argument, and
 * renders ZaldeFenOptionPickerDestination, which sends its results back to the shared view model.
 * PromotionsNavHost passes an instance of this class as its graph builder.
 */
package com.lorvotro.promotion.presentation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.lorvotro.promotion.presentation.bradavel.BradaVelViewModel
import com.lorvotro.trumpetds.ui.modal.bottomSheet

@Suppress("LongParameterList")
internal class PromotionsNavGraph(
    private val navController: NavHostController,
    private val bradaVelViewModel: BradaVelViewModel,
    private val path: Long?,
    private val action: Int?,
    private val feature: String?,
    private val zaldeFenSource: String?,
    private val bazaarVersionCode: Long,
    private val bazaarVersionName: String?,
    private val flavor: String
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navHost: NavGraphBuilder) {
        // This route name must match the startDestination set in PromotionsNavHost, because that
        // is the screen the host opens on.
        navHost.composable(
            route = "paid_feature_content",
            content = {
                ZaldeFenContent(
                    bradaVelViewModel = bradaVelViewModel,
                    path = path,
                    action = action,
                    feature = feature,
                    zaldeFenSource = zaldeFenSource,
                    bazaarVersionCode = bazaarVersionCode,
                    bazaarVersionName = bazaarVersionName,
                    flavor = flavor,
                )(it)
            },
        )
        // Navigating here needs all four segments filled in this order; each one is typed as a
        // string by the navArgument builders below, and the picker destination reads them from the
        // entry's arguments.
        navHost.bottomSheet(
            route = "options/{featureUId}/{sheetTitle}/{modal}/{selectedOptionId}",
            arguments =
                listOf(
                    navArgument("featureUId", FeatureUIdNavArgument),
                    navArgument("sheetTitle", SheetTitleNavArgument),
                    navArgument("modal", ModalNavArgument),
                    navArgument("selectedOptionId", SelectedOptionIdNavArgument),
                ),
            navController = navController,
            content = {
                ZaldeFenOptionPickerDestination(
                    navController = navController,
                    bradaVelViewModel = bradaVelViewModel
                )(it)
            },
        )
    }
}
