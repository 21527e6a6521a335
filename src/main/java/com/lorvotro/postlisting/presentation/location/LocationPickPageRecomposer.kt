/*
 * Captures the factory, navigation controller and callbacks so LocationPickPage can be shown from
 * a no-argument composable lambda. It adapts the page's callbacks to the caller's: a finished
 * value is wrapped in LocationResult2 before reaching onResult. The header slot forwards the
 * title, actions and navigation icon to renderTopAppBar.
 */
package com.lorvotro.postlisting.presentation.location

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.lorvotro.postlisting.presentation.post_ad.LocationResult2

/**
 * Page Recomposer
 *
 * Recomposes LocationPickPage with the captured arguments,
 * including the top app bar renderer.
 */
internal class LocationPickPageRecomposer(
    private val renderTopAppBar: @Composable (
        String,
        @Composable RowScope.() -> Unit,
        @Composable () -> Unit
    ) -> Unit,
    private val viewModelFactory: ViewModelProvider.Factory,
    private val navController: NavController,
    private val onRequestPermission: () -> Unit,
    private val onBack: () -> Unit,
    private val onResult: (LocationResult2) -> Unit
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // actions is called inside a new lambda, which fills renderTopAppBar's RowScope slot.
        LocationPickPage(
            viewModelProviderFactory = viewModelFactory,
            navController = navController,
            onRequestPermission = onRequestPermission,
            onBackClick = onBack,
            onFinish = { onResult(LocationResult2(it)) },
            headerContent = { title, actions, navIcon -> renderTopAppBar(title, { actions() }, navIcon) }
        )
    }
}
