/*
 * Writes the received string into draftCheckState only when that state holds no non-empty string,
 * so an earlier value is kept.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

class ObserveUserPhoneNumberFunction(
    private val viewModel: PostAdViewModel
) : Function1<String, Unit> {

    override operator fun invoke(p1: String) {
        if ((viewModel.draftCheckState.value as? String).isNullOrEmpty())
            viewModel.draftCheckState.value = p1
    }
}
