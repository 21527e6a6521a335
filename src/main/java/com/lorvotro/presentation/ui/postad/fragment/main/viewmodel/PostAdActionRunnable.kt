/*
 * An RxJava Action that runs one of three view-model updates, chosen by kind.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import com.lorvotro.core.common.domain.entity.UploadState
import io.reactivex.functions.Action

class PostAdActionRunnable(
        val viewModel: PostAdViewModel,
        val kind : Int
) : Action{
    override fun run() {
        when(kind){
            // Kind 0 sets the dialog state to the pair (true, false).
            0 -> viewModel.dialogState.value = true to false
            // images are still uploading while any of them is queued
            1 -> with(viewModel) {
                isImageUpdating = false
                imagesState.value = imageMapLive.value.orEmpty().filter {
                    it.value.state == UploadState.QUEUED
                }.isNotEmpty()
            }
            else -> viewModel.dataSourceLive.value = null
        }
    }
}
