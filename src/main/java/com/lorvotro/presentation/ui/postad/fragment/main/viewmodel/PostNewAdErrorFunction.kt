/*
 * Turns the loading state off when given an error, whatever the error is, null included.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

class PostNewAdErrorFunction(
    private val viewModel: PostAdViewModel
) : Function1<Throwable?, Unit> {

    override operator fun invoke(error: Throwable?) {
        viewModel.loadingState.value = false
    }
}
