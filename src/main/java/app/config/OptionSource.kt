/*
 * Attribute ids paired with an option list; both default to null when the class is constructed
 * without them.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class OptionSource(
    @SerializedName("optionsSourceAttributeIds") val optionsSourceAttributeIds: List<Long>? = null,
    @SerializedName("options") val options: List<OptionSourceItem>? = null
)
