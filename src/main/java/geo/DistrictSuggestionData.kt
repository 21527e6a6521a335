/*
 * Wraps one district suggestion with its matched name and alternative names, and converts it to a
 * DistrictSuggestion.
 */
package geo

import com.google.gson.annotations.SerializedName

import app.location.model.DistrictSuggestion
import app.location.model.FileInfo

data class DistrictSuggestionData(
    val id: Long,
    @SerializedName("name") private val name: String,
    @SerializedName("matchedName") private val matchedName: String,
    @SerializedName("alternatives") private val alternatives: List<String>
) : GeoItem {
    override fun getParentId() = null

    /**
     * The parent argument is unused, and suggestions report no parent id, so only their own fields
     * are kept.
     */
    override fun toLocation(parent: FileInfo?): DistrictSuggestion = DistrictSuggestion(id, name, matchedName, alternatives)
}
