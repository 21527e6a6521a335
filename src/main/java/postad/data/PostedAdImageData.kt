package postad.data

import app.listing.model.PostedAdImage2
import com.google.gson.annotations.SerializedName

class PostedAdImageData(
        @SerializedName("thumbnailURL")
        private val thumbnail: String,
        @SerializedName("fullSizeURL")
        private val original: String,
        @SerializedName("serverKey")
        private val key: String
) {
    fun toDomain() = PostedAdImage2(
            thumbnail,
            original,
            key
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostedAdImageData) return false

        if (thumbnail != other.thumbnail) return false
        if (original != other.original) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, if all three strings are "a" (hash 97), result goes 97, then 31*97+97 =
        // 3104, then 31*3104+97 = 96321.
        var result = thumbnail.hashCode()
        result = 31 * result + original.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }

    override fun toString(): String {
        val stringBuilder: StringBuilder = StringBuilder()
                .append("PostedAdImageData(")
                .append("thumbnail=$thumbnail, ")
                .append("original=$original, ")
                .append("key=$key")
                .append(")")
        return stringBuilder.toString()
    }
}
