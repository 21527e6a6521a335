/*
 * Builds the categories destination of the listing flow. Invoking it with a back stack entry shows
 * CategoriesPage and sends the picked category to the shared PostAdViewModel. It also mirrors the
 * page's app bar content into MutableStates supplied by the caller. The page hands over its bar
 * pieces through titleWrapper, which runs a LaunchedEffect that calls syncAppBarState.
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
import com.lorvotro.postlisting.presentation.category.CategoriesPage
import com.lorvotro.postlisting.presentation.post_ad.CategoryChoice
import com.lorvotro.postlisting.presentation.post_ad.ModalResult
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel

/**
 * The three MutableStates are shared with the host's app bar, and this class only writes to them.
 */
class PostListingCategoriesEntry(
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
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // A chosen category goes to the shared PostAdViewModel as a ModalResult. The built page
        // has no home action and its support link leads nowhere here.
        CategoriesPage(
            factory = viewModelFactory,
            controller = navController,
            onNavigateToSupport = {},
            onBack = onBack,
            onCategorySelected = { category -> postAdViewModel.handleAction(ModalResult(CategoryChoice(category))) },
            titleWrapper = { title, actions, navIcon ->
                LaunchedEffect(title, actions, navIcon) {
                    // The effect restarts whenever title, actions or navIcon changes. Because
                    // actions is wrapped in a new non-null lambda, the action slot is always
                    // replaced, while a null title or navIcon keeps the previous value.
                    syncAppBarState(
                        title = title,
                        actions = { actions() },
                        navIcon = navIcon,
                        appBarTitle = appBarTitle,
                        actionComposable = actionComposable,
                        navIconComposable = navIconComposable,
                    )
                }
            },
        )
    }
}
