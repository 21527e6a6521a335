package com.lorvotro.postlisting.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lorvotro.postlisting.api.ParentNavigator
import com.lorvotro.postlisting.presentation.location.LocationPickPage
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel

/**
 * Hosts the location pick page and wires its callbacks to the parent navigator, the post-ad view
 * model and the shared app bar state.
 */
internal class PostListingDestination(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val navController: NavHostController,
    private val onBack: () -> Unit,
    private val appBarTitle: MutableState<String>,
    private val actionComposable: MutableState<PostListingActionComposable>,
    private val navIconComposable: MutableState<NavIconComposable>,
    private val parentNavigator: ParentNavigator,
    private val postAdViewModel: PostAdViewModel,
) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // A new app bar wrapper on each call is fine, because its remembered block and effect are
        // keyed by title, action and navIcon.
        LocationPickPage(
            viewModelFactory = viewModelFactory,
            navController = navController,
            onLocationSubmitted = PopParentScreenAction(parentNavigator),
            onBack = onBack,
            onModalResult = LocationResultHandler(postAdViewModel),
            setAppBarEffect = { title, action, navIcon ->
                PostListingAppBarEffect(
                    appBarTitle = appBarTitle,
                    actionComposable = actionComposable,
                    navIconComposable = navIconComposable,
                )(title, action, navIcon)
            },
        )
    }
}
