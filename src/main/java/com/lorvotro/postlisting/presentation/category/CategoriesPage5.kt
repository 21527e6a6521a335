/*
 * Collects the view model's finishEvents. For each true event it reports the current parent
 * category, if there is one, through onResult, then pops the back stack.
 */
package com.lorvotro.postlisting.presentation.category

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.lorvotro.postlisting.presentation.post_ad.CategoryChoice
import kotlinx.coroutines.flow.collectLatest

internal class CategoriesPage5(
    private val categoriesViewModel: CategoriesViewModel,
    private val navController: NavController,
    private val state: State<CategoriesState>,
    private val onResult: (CategoryChoice) -> Unit
) {
    suspend operator fun invoke() {
        // Returns only when the flow completes or the calling coroutine is cancelled.
        categoriesViewModel.finishEvents.collectLatest { shouldFinish ->
            if (shouldFinish) {
                state.value.parentCategory?.let { 
                    onResult(CategoryChoice(it))
                }
                // Pops even without a parent category, so the screen closes with no result.
                navController.popBackStack()
            }
        }
    }

}
