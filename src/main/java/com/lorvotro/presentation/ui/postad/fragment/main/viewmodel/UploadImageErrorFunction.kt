/*
 * Bound to one image entry when it is built, it has the view model replace that entry with state
 * ERROR and an empty URL when an error arrives, whatever the error.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.postad.PostAdImageObject

class UploadImageErrorFunction (
    private val viewModel: PostAdViewModel,
    private val item: MutableMap.MutableEntry<FileName, PostAdImageObject>
) : Function1<Throwable?, Unit> {

    override operator fun invoke(p1: Throwable?) {
        viewModel.replaceImageEntry(
            state = UploadState.ERROR,
            entry = item,
            url = ""
        )
    }
}
