package geo

import app.location.model.FileInfo
import app.location.model.Province2

data class ProvinceData(
    val id: Long,
    @J0.c("name") private val name: String,
    @J0.c("slug") private val slug: String,
    @J0.c("allowedToFilterByCity") private val allowedToFilterByCity: Boolean = false,
    @J0.c("isTop") private val isTop: Boolean = false
) : GeoItem {

    /**
     * Provinces are top level. They have no parent id, and any parent passed to toLocation is
     * ignored.
     */
    override fun getParentId(): Long? = null

    override fun toLocation(parent: FileInfo?) = Province2(id, name, slug, allowedToFilterByCity, isTop)
}
