/*
 * Opens a BackEvent dialog for a tapped image item. The dialog gets the image's file name value
 * under KEY and a flag saying whether the upload ended in ERROR, and the fragment's chatDao is its
 * listener.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import android.os.Bundle
import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.presentation.adapter.AdapterItem
import postad.PostAdImageAction

internal class AddImageClickHandler(
    private val fragment: PostAdFragment
) : (AdapterItem) -> Unit {

    override fun invoke(action: AdapterItem) {
        // This cast throws for any item that is not a PostAdImageAction.
        action as PostAdImageAction
        val showRetryUpload = action.imageObject?.state == UploadState.ERROR
        val uniqueId = action.imageObject?.fileName?.value
        BackEvent().apply {
            arguments = Bundle().apply {
                // KEY is left out when the item has no image object or file name.
                uniqueId?.let { putLong("KEY", it) }
                putBoolean("SHOW_RETRY_UPLOAD", showRetryUpload)
            }
        }.run {
            // Without an attached activity, no dialog is shown and no listener is set.
            fragment.activity?.supportFragmentManager?.also { manager ->
                listener = fragment.chatDao
                show(manager, BackEvent::class.java.simpleName)
            }
        }
    }
}
