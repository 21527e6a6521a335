/*
 * Holds one district entry read through SerializedName keys and converts it into a District model.
 * A given parent overrides the stored parent id and name.
 */
package geo

import com.google.gson.annotations.SerializedName

import app.location.model.City
import app.location.model.District
import app.location.model.FileInfo

data class DistrictData(
    val id: Long,
    @SerializedName("name") private val name: String,
    @JvmField val parentId: Long,
    val parentName: String,
    @SerializedName("provinceId") private val provinceId: Long,
    @SerializedName("provinceName") private val provinceName: String,
    @SerializedName("showInPostListing") private val showInPostListing: Boolean,
    @SerializedName("showInFilters") private val showInFilters: Boolean
) : GeoItem {

    override fun getParentId() = parentId

    override fun toLocation(parent: FileInfo?): District {
        // Province name and id come from the parent only when it is a City. Any other parent type,
        // or null, keeps the district's own provinceName and provinceId.
        return District(
            id,
            name,
            parent?.id ?: parentId,
            parent?.name ?: parentName,
            (parent as? City)?.provinceName ?: provinceName,
            (parent as? City)?.provinceId ?: provinceId,
            showInPostListing,
            showInFilters,
            parent
        )
    }
}
