/*
 * On a failed ad edit, only clears loadingState and discards the error itself.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

internal class EditAdError(
    private val viewModel: PostAdViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        viewModel.loadingState.value = false
    }
}
