/*
 * Describes one image in an upload: its key, its local file and optional path, its upload state,
 * its remote URL and whether it is the primary image.
 */
package app.postlisting.attribute

import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.FilePath

data class ImageUploadItem(
    val key: String,
    val fileName: FileName,
    val filePath: FilePath?,
    val uploadState: UploadState,
    val remoteUrl: String,
    val isPrimary: Boolean
)
