package postlisting.request

import app.files.FileMarker
import app.listing.model.Media
import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.FilePath
import com.google.gson.annotations.SerializedName

/**
 * A null filePath stays null in the resulting Media, while fileName is always wrapped because it
 * is a non-null Long.
 */
data class MediaData(
    @SerializedName("imageKey")
    val key: String? = "",
    @SerializedName("isPrimary")
    val isPrimary: Boolean = false,
    @SerializedName("filePath")
    @FileMarker
    val filePath: String?,
    @SerializedName("fileName")
    @FileMarker
    val fileName: Long
) {
    /**
     * Arguments are named, so Media parameter order doesn't matter.
     */
    fun toDomain(): Media = Media(key = key, isPrimary = isPrimary, fileName = FileName(fileName), filePath = filePath?.let { FilePath(it) })
}
