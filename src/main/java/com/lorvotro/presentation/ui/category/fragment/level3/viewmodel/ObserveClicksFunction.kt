package com.lorvotro.presentation.ui.category.fragment.level3.viewmodel

import action.BaseAction
import adapter.CategoryLevel3Action
import viewmodel.CategoryLevel3ViewModel

class ObserveClicksFunction(private val viewModel: CategoryLevel3ViewModel) :
    Function1<BaseAction, Unit> {
    override fun invoke(it: BaseAction) {
        // Only CategoryLevel3Action is expected; any other BaseAction throws ClassCastException
        // here.
        val action = it as CategoryLevel3Action
        viewModel.clickedCategory.value = action.category
    }
}
