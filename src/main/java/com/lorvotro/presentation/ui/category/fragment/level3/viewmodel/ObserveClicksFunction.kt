package com.lorvotro.presentation.ui.category.fragment.level3.viewmodel

import app.category.CategoryLevel3Item
import com.lorvotro.presentation.ui.category.level3.viewmodel.CategoryLevel3ViewModel

class ObserveClicksFunction(private val viewModel: CategoryLevel3ViewModel) :
    Function1<Any, Unit> {
    override fun invoke(it: Any) {
        // Only CategoryLevel3Item is expected; any other action throws ClassCastException
        // here.
        val action = it as CategoryLevel3Item
        viewModel.isLoading.value = action.category
    }
}
