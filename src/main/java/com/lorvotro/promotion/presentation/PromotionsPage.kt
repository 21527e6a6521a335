/*
 * Builds the promotions screen. It obtains the shared BradaVelViewModel from the current
 * ViewModelStoreOwner, feeds the ViewModel's event flow into a NavigationEventCollector, and
 * renders PromotionsAnalyticsContent inside TrumpetDSTheme. The collector and the snackbar effect
 * share one remembered MutableState holding the pending snackbar, so writing it from an event
 * triggers display. The launch arguments pass to the content builder unchanged.
 */
package com.lorvotro.promotion.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.core.common.compose.LocalAnalytics
import com.lorvotro.core.common.general.BuildFlavor
import com.lorvotro.promotion.api.BradaVelNavigator
import com.lorvotro.promotion.presentation.bradavel.BradaVelViewModel
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

/**
 * Composable entry point for the paid-features / promotions page.
 *
 * Callers pass a [navigator] to handle external navigation (payment, listing, deeplinks).
 * When [analytics] is null, the [EventDispatcher] from the composition is used.
 */
@Composable
fun PromotionsPage(
    viewModelFactory: ViewModelProvider.Factory,
    path: Long? = null,
    action: Int? = null,
    feature: String? = null,
    zaldeFenSource: String? = null,
    bazaarVersionCode: Long = -1L,
    bazaarVersionName: String? = null,
    flavor: String = BuildFlavor.direct.toString(),
    navigator: BradaVelNavigator? = null,
    analytics: EventDispatcher? = null,
) {
    // Fails fast when there is no owner, since the ViewModel cannot be scoped without one.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException(
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        )
    // Owners with a default factory, such as activities and fragments, supply extras like the
    // SavedStateHandle source; any other owner gets empty extras.
    val creationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }

    // With a null key the class name is the key, so every call under the same owner shares one
    // BradaVelViewModel.
    val bradaVelVM: BradaVelViewModel = viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = viewModelFactory,
        extras = creationExtras,
        key = null,
    )

    // Used both by the collector, which pushes option-picker routes, and by the content that hosts
    // those routes.
    val navController = rememberNavController()
    val scaffoldState = rememberScaffoldState()
    val state = remember { mutableStateOf<snackbar.SnackBarData?>(null) }
    val resolvedAnalytics = analytics ?: LocalAnalytics.current

    // Keyed on the snackbar value, so each new SnackBarData cancels the running effect and starts
    // a fresh one; resetting to null restarts it as well.
    LaunchedEffect(state.value) {
        SnackBarShowEffect(state, scaffoldState).show()
    }

    // Keyed on the ViewModel, so collection starts once per instance and is cancelled when this
    // leaves composition. The collector keeps the navigator and navController captured at launch.
    LaunchedEffect(bradaVelVM) {
        bradaVelVM.events.collect(
            NavigationEventCollector(
                navController = navController,
                navigator = navigator,
                state = state,
            )
        )
    }

    TrumpetDSTheme {
        // PromotionsAnalyticsContent returns a composable, which the trailing call invokes at
        // once.
        PromotionsAnalyticsContent(
            resolvedAnalytics = resolvedAnalytics,
            scaffoldState = scaffoldState,
            dsSnackBarData = state,
            navController = navController,
            bradaVelViewModel = bradaVelVM,
            path = path,
            action = action,
            feature = feature,
            zaldeFenSource = zaldeFenSource,
            bazaarVersionCode = bazaarVersionCode,
            bazaarVersionName = bazaarVersionName,
            flavor = flavor,
        )()
    }
}
