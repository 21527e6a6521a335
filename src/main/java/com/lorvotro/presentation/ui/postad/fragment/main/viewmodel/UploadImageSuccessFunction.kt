/*
 * Has the view model mark its one bound image entry UPLOADED with the received URL.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.postad.PostAdImageObject

class UploadImageSuccessFunction(
    private val viewModel: PostAdViewModel,
    private val item: MutableMap.MutableEntry<FileName, PostAdImageObject>
) : Function1<String?, Unit> {

    override operator fun invoke(p1: String?) {
        // The URL must not be null; a null value throws before the entry is replaced.
        viewModel.replaceImageEntry(
            state = UploadState.UPLOADED,
            entry = item,
            url = p1!!
        )
    }
}
