package postlisting.request

import app.files.FileMarker
import app.listing.model.Media2
import com.google.gson.annotations.SerializedName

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
     * Arguments are named, so Media2 parameter order doesn't matter.
     */
    fun toDomain(): Media2 = Media2(key = key, isPrimary = isPrimary, fileName = fileName, filePath = filePath)
}
