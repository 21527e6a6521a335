/*
 * Handles a successful edit by clearing loadingState and handing the response to filterSourceState
 * for observers.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import com.lorvotro.domain.entity.postad.PostAdResponseObject

internal class EditAdSuccess(
    private val viewModel: PostAdViewModel
) : Function1<PostAdResponseObject, Unit> {

    override fun invoke(response: PostAdResponseObject) {
        viewModel.loadingState.value = false
        viewModel.filterSourceState.value = response
    }
}
