/*
 * Draws the navigation icon for the categories screen. A tap sends CategoryNoOpAction to the view
 * model while state holds a parent category, and otherwise calls onBack.
 */
package com.lorvotro.postlisting.presentation.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.lorvotro.postlisting.presentation.PostListingNavIcon

internal class CategoriesPage3(
    private val categoriesViewModel: CategoriesViewModel,
    private val onBack: () -> Unit,
    private val state: State<CategoriesState>
) {
    @Composable
    operator fun invoke() {
        PostListingNavIcon {
            // Reads state when tapped, not when composed.
            if (state.value.parentCategory != null)
                categoriesViewModel.handleAction(CategoryNoOpAction) else onBack()

        }
    }

}
