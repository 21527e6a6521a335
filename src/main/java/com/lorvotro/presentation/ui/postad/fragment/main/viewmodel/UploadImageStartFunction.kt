/*
 * Sets imagesState to true whenever it is called, whatever Disposable it gets, so images count as
 * updating.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import io.reactivex.disposables.Disposable

class UploadImageStartFunction(
    private val viewModel: PostAdViewModel
) : Function1<Disposable?, Unit> {

    override operator fun invoke(p1: Disposable?) {
        viewModel.imagesState.value = true
    }
}
