/*
 * Handles the two buttons of the chat image dialog. Action 0 asks the chat view model to delete
 * the image; any other action marks its upload packet QUEUED and republishes the chat images. Both
 * reach the chat screen through the dialog's weak reference and dismiss the dialog even when that
 * screen is gone.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import android.view.View
import com.lorvotro.core.common.domain.entity.UploadState

class ChatMessageDialogClickListener(
    private val dialog: ChatMessageDialogFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                dialog.fragmentRef?.let {
                    // Skipped silently when fragmentRef is unset or its screen was collected.
                    it.get()?.viewModel?.deleteImage(dialog.imageId, dialog.messageId)
                }
                dialog.dismiss()
            }
            else -> {
                dialog.apply {
                    fragmentRef?.get()?.let { ref ->
                        val viewModel = ref.viewModel
                        val uploads = viewModel.chatImages.value
                        // Mutates the packet in place. Reassigning the same map to value is what
                        // notifies LiveData observers; with no images loaded, uploads is null and
                        // null is reassigned.
                        uploads?.get(imageId)?.packet?.uploadState = UploadState.QUEUED
                        viewModel.chatImages.apply {
                            value = uploads
                        }
                    }
                    // Inside apply, `dialog` would be the fragment's own Dialog; this dismisses the fragment.
                    dismiss()
                }
            }
        }
    }
}
