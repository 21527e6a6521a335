/*
 * Fills the attachment keyboard with gallery media: the set is copied into a mutable list, which
 * goes to the adapter and is also stored as mediaList.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import com.lorvotro.domain.entity.chat.MediaObject
import com.lorvotro.presentation.ui.chat.fragment.components.AttachmentKeyboard

class LoadGalleryImagesAction(private val fragment: ChatFragment) : (Set<MediaObject>?) -> Unit {
    override fun invoke(galleryImages: Set<MediaObject>?) {
        fragment.attachmentStub.view().apply {
            // A null set throws here, and the cast below throws if the stub's view is not an
            // AttachmentKeyboard.
            with(galleryImages!!.toMutableList()) {
                (this@apply as AttachmentKeyboard).run {
                    // With a null adapter only mediaList changes; both get the same list instance.
                    adapter?.setItems(this@with)
                    mediaList = this@with
                }
            }
        }
    }
}
