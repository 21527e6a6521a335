/*
 * Describes one selectable option of an attribute, mapping the optionID and optionValue keys to id
 * and title.
 */
package app.config

import com.google.gson.annotations.SerializedName

/**
 * isSelected defaults to null, so an option with no selection state stays distinct from one that
 * is explicitly false.
 */
data class AttributeOptionData(
    @SerializedName("optionID") val id: Long,
    @SerializedName("optionValue") val title: String,
    @SerializedName("defaultPlace") val viewPlace: String?,
    @SerializedName("optionSources") val optionSources: OptionSource?,
    @SerializedName("selected") val isSelected: Boolean? = null,
)
