package geo

import app.location.model.District
import app.location.model.FileInfo

data class DistrictData(
    val id: Long,
    @J0.c("name") private val name: String,
    @JvmField val parentId: Long,
    val parentName: String,
    @J0.c("provinceId") private val provinceId: Long,
    @J0.c("provinceName") private val provinceName: String,
    @J0.c("showInPostListing") private val showInPostListing: Boolean,
    @J0.c("showInFilters") private val showInFilters: Boolean
) : GeoItem {

    override fun getParentId() = parentId

    /**
     * When a parent is given, its id and name, read directly and through its builder, replace
     * parentId, parentName, provinceId and provinceName. Without a parent, the stored values are
     * used.
     */
    override fun toLocation(parent: FileInfo?): District {
        return District(
            id,
            name,
            parent?.id ?: parentId,
            parent?.name ?: parentName,
            parent?.toBuilder()?.name ?: provinceName,
            parent?.toBuilder()?.id ?: provinceId,
            showInPostListing,
            showInFilters,
            parent
        )
    }
}
