/*
 * Turns a static attribute's id and value into the view item the form displays. With isImage set,
 * it builds an image item from the attachments of a FileValueItem. Otherwise it builds a plain
 * item holding the value's display text.
 */
package app.postlisting.attribute

import app.attributes.FilePath as FilePath2
import app.location.model.FileName2
import attributes.FilledAttributeViewItem
import attributes.FilledImageAttributeViewItem
import attributes.FilledPlainAttributeViewItem
import attributes.ImageUploadViewItem
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * A static attribute's id and its value, if any.
 */
data class FilledStaticAttributeItem(
    val id: Long,
    val value: AttributeUpdate?,
) {

    /**
     * Both branches prefix the id with STATIC_, so id 7 becomes STATIC_7.
     */
    fun toAttribute(isImage: Boolean): FilledAttributeViewItem {
        // If value is null or not a FileValueItem, the image item still gets an empty attachment
        // list rather than null.
        return if (isImage) FilledImageAttributeViewItem(
            id = "STATIC_${id}",
            attachments = (value as? FileValueItem)?.attachments?.map {
                // Each attachment keeps its name, primary flag and remote URL, and a missing local
                // path stays null.
                ImageUploadViewItem(
                    fileName = FileName2(it.fileName.name),
                    filePath = it.filePath?.let { path -> FilePath2(path.path) },
                    remoteUrl = it.remoteUrl,
                    isPrimary = it.isPrimary,
                    // An empty upload, or one the chat cancelled, has no state to show.
                    uploadState = when (it.uploadState) {
                        com.lorvotro.core.common.domain.entity.UploadState.EMPTY,
                        com.lorvotro.core.common.domain.entity.UploadState.CANCELED,
                            -> null
                        // A queued upload and one in progress look the same, since both are shown
                        // as queued.
                        com.lorvotro.core.common.domain.entity.UploadState.QUEUED,
                        com.lorvotro.core.common.domain.entity.UploadState.UPLOADING,
                            -> com.lorvotro.trumpetds.ui.util.ImageUploadState.QUEUED
                        com.lorvotro.core.common.domain.entity.UploadState.UPLOADED -> com.lorvotro.trumpetds.ui.util.ImageUploadState.UPLOADED
                        com.lorvotro.core.common.domain.entity.UploadState.ERROR -> com.lorvotro.trumpetds.ui.util.ImageUploadState.ERROR
                    },
                )
            }?.toImmutableList() ?: persistentListOf(),
        ) else FilledPlainAttributeViewItem(
            id = "STATIC_${id}",
            value = value?.displayText
        )
    }
}
