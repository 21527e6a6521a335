/*
 * Reads a notice from JSON and converts it to the domain Notice.
 */
package app.config

import app.location.model.Notice
import com.google.gson.annotations.SerializedName
import com.lorvotro.core.common.domain.entity.NoticeType

data class NoticeData(
    @SerializedName("type") val type: String?,
    @SerializedName("listingId") val listingId: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String
) {

    fun toNotice(): Notice {
        // A null type is compared as an empty string, and a type with no matching NoticeType value
        // falls back to INFO.
        return Notice(NoticeType.values().find { it.value == type ?: "" }
            ?: NoticeType.INFO, title, text)
    }
}
