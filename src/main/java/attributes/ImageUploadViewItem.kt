/*
 * Holds one image's file name, optional path, upload state, primary flag and remote address.
 */
package attributes

import com.lorvotro.trumpetds.ui.util.ImageUploadState
import app.location.model.FileName2
import app.attributes.FilePath as FilePath2

data class ImageUploadViewItem(
    val fileName: FileName2,
    val filePath: FilePath2?,
    val uploadState: ImageUploadState?,
    val isPrimary: Boolean = false,
    val remoteUrl: String = ""
)
