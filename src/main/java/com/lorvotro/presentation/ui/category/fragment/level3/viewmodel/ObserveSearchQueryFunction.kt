/*
 * Forwards each search query string it is invoked with, unchanged, into the view model's
 * searchQuery value.
 */
package com.lorvotro.presentation.ui.category.fragment.level3.viewmodel

import com.lorvotro.presentation.ui.category.level3.viewmodel.CategoryLevel3ViewModel

class ObserveSearchQueryFunction(
    private val viewModel: CategoryLevel3ViewModel
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        viewModel.searchQuery.value = query
    }
}
