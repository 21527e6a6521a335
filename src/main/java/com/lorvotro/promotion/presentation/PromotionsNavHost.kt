/*
 * Hosts the promotions navigation: a full-size NavHost, inset by the padding the scaffold
 * supplies, that opens on the main content route and builds its graph from PromotionsNavGraph. The
 * nav controller and view model given here are the same instances handed to the graph, so the main
 * page and the picker sheet share them.
 */
package com.lorvotro.promotion.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.lorvotro.promotion.presentation.bradavel.BradaVelViewModel

@Suppress("LongParameterList")
internal class PromotionsNavHost(
    private val navController: NavHostController,
    private val bradaVelViewModel: BradaVelViewModel,
    private val path: Long?,
    private val action: Int?,
    private val feature: String?,
    private val zaldeFenSource: String?,
    private val bazaarVersionCode: Long,
    private val bazaarVersionName: String?,
    private val flavor: String
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) =
        NavHost(
            navController = navController,
            startDestination = "paid_feature_content",
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            builder = PromotionsNavGraph(
                navController = navController,
                bradaVelViewModel = bradaVelViewModel,
                path = path,
                action = action,
                feature = feature,
                zaldeFenSource = zaldeFenSource,
                bazaarVersionCode = bazaarVersionCode,
                bazaarVersionName = bazaarVersionName,
                flavor = flavor,
            ),
        )
}
