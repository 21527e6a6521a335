package geo

import app.location.model.City
import app.location.model.FileInfo

/**
 * Coordinates are kept as text and parsed only when converted to a City.
 */
data class CityData(
    val id: Long,
    @JvmField val parentId: Long,
    val parentName: String,
    @J0.c("name") private val name: String,
    @J0.c("slug") private val slug: String,
    @J0.c("isCapital") private val isCapital: Boolean,
    @J0.c("allowedToFilterByDistrict") private val allowedToFilterByDistrict: Boolean,
    @J0.c("allowedToPostInDistrict") private val allowedToPostInDistrict: Boolean,
    @J0.c("lat") private val lat: String,
    @J0.c("lon") private val lon: String
) : GeoItem {
    override fun getParentId() = parentId

    /**
     * A given parent's id and name replace parentId and parentName. Coordinates that don't parse
     * become 0.0, so "abc" gives 0.0 and no exception is thrown.
     */
    override fun toLocation(parent: FileInfo?): City {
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
