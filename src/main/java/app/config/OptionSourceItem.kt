/*
 * One option: a Long id, a String value, and a mutable, nullable relatedAttribueId string.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class OptionSourceItem(
    @SerializedName("optionID") val optionID: Long,
    @SerializedName("optionValue") val optionValue: String,
    @SerializedName("relatedAttribueId") var relatedAttribueId: String? = null
)
