/*
 * Holds one city entry, with JSON keys mapped by the Gson SerializedName annotations, and turns it
 * into a City model through GeoItem.toLocation. A supplied parent replaces the stored parent id
 * and name and is passed on to City. Without a parent, the stored values are used.
 */
package geo

import com.google.gson.annotations.SerializedName

import app.location.model.City
import app.location.model.FileInfo

data class CityData(
    val id: Long,
    @JvmField val parentId: Long,
    val parentName: String,
    @SerializedName("name") private val name: String,
    @SerializedName("slug") private val slug: String,
    @SerializedName("isCapital") private val isCapital: Boolean,
    @SerializedName("allowedToFilterByDistrict") private val allowedToFilterByDistrict: Boolean,
    @SerializedName("allowedToPostInDistrict") private val allowedToPostInDistrict: Boolean,
    @SerializedName("lat") private val lat: String,
    @SerializedName("lon") private val lon: String
) : GeoItem {
    override fun getParentId() = parentId

    override fun toLocation(parent: FileInfo?): City {
        // Unparsable lat or lon falls back to 0.0, so "35.7" gives 35.7 but "abc" gives 0.0.
        return City(
            id,
            parent?.id ?: parentId,
            parent?.name ?: parentName,
            name,
            slug,
            isCapital,
            allowedToFilterByDistrict,
            allowedToPostInDistrict,
            lat.toDoubleOrNull() ?: 0.0,
            lon.toDoubleOrNull() ?: 0.0,
            parent
        )
    }
}
