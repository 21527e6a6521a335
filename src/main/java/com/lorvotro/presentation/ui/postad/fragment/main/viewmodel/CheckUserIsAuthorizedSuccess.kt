/*
 * Maps an authorization count to upload state: any value above zero counts as authorized, sets
 * imageUploadState to true and also sets imagesSource to the request code.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import com.lorvotro.core.common.general.extension.orZero

internal class CheckUserIsAuthorizedSuccess(
    private val viewModel: PostAdViewModel,
    private val requestCode: Int?
) : Function1<Int, Unit> {

    override fun invoke(int: Int) {
        val isUserAuthorized = int > 0
        viewModel.imageUploadState.value = isUserAuthorized
        if (isUserAuthorized)
            // imagesSource changes only for an authorized user, so a count of 0 leaves it at its
            // old value; a null requestCode goes through orZero.
            viewModel.imagesSource.value = requestCode.orZero()
    }
}
