/*
 * Hosts the location pick page inside the post-listing navigation graph. It passes the page the
 * shared view model factory, nav controller and back callback. It routes the finished location to
 * PostAdViewModel through LocationResultHandler. It mirrors the header values the page reports
 * into the app bar's shared MutableState holders.
 */
package com.lorvotro.postlisting.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lorvotro.postlisting.api.ParentNavigator
import com.lorvotro.postlisting.presentation.location.LocationPickPage
import com.lorvotro.postlisting.presentation.post_ad.LocationResult2
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel

/**
 * The three MutableState fields are written only from the header effect below; whoever draws the
 * app bar reads them.
 */
internal class PostListingDestination(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val navController: NavHostController,
    private val onBack: () -> Unit,
    private val appBarTitle: MutableState<String>,
    private val actionComposable: MutableState<@Composable RowScope.() -> Unit>,
    private val navIconComposable: MutableState<@Composable () -> Unit>,
    private val parentNavigator: ParentNavigator,
    private val postAdViewModel: PostAdViewModel,
) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // The picked location goes to the shared PostAdViewModel as a ModalResult; the page itself
        // pops back to the form.
        LocationPickPage(
            viewModelProviderFactory = viewModelFactory,
            navController = navController,
            onBackClick = onBack,
            onFinish = { location -> LocationResultHandler(postAdViewModel)(LocationResult2(location)) },
            headerContent = { title, action, navIcon ->
                LaunchedEffect(title, action, navIcon) {
                    // Runs again whenever the page reports a new title, action or icon, so the app
                    // bar follows the latest header; the action is wrapped in a fresh lambda that
                    // calls it.
                    syncAppBarState(title, { action() }, navIcon, appBarTitle, actionComposable, navIconComposable)
                }
            },
        )
    }
}
