/*
 * Wraps the categories screen as a composable that is called with no arguments and gets all its
 * dependencies through the constructor. Calling it renders CategoriesPage with the given factory
 * and NavController. It wraps each selected category in a CategoryChoice before passing it to
 * onResult, and adapts renderTopAppBar to the title-bar slot.
 */
package com.lorvotro.postlisting.presentation.category

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.lorvotro.postlisting.presentation.post_ad.CategoryChoice

@Suppress("FunctionName")
internal class CategoriesPage10(
    private val renderTopAppBar: @Composable (String, @Composable RowScope.() -> Unit, @Composable () -> Unit) -> Unit,
    private val viewModelFactory: ViewModelProvider.Factory,
    private val onNavigateToSupport: () -> Unit,
    private val navController: NavController,
    private val onBack: () -> Unit,
    private val onResult: (CategoryChoice) -> Unit
) {


    @Composable
    operator fun invoke() {
        // The actions lambda is wrapped in a RowScope-receiver lambda so that it fits the slot
        // type renderTopAppBar declares.
        CategoriesPage(
            factory = viewModelFactory,
            controller = navController,
            onNavigateToSupport = onNavigateToSupport,
            onBack = onBack,
            onCategorySelected = { onResult(CategoryChoice(it)) },
            titleWrapper = { title, actions, navIcon -> renderTopAppBar(title, { actions() }, navIcon) }
        )
    }
}
