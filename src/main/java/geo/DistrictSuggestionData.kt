package geo

import app.location.model.DistrictSuggestion2
import app.location.model.FileInfo

data class DistrictSuggestionData(
    val id: Long,
    @J0.c("name") private val name: String,
    @J0.c("matchedName") private val matchedName: String,
    @J0.c("alternatives") private val alternatives: List<String>
) : GeoItem {
    /**
     * Suggestions have no parent, and toLocation ignores any parent passed in.
     */
    override fun getParentId() = null

    override fun toLocation(parent: FileInfo?): DistrictSuggestion2 = DistrictSuggestion2(id, name, matchedName, alternatives)
}
