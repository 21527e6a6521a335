/*
 * Holds one province entry and converts it into a Province model. As a top level, it reports no
 * parent id.
 */
package geo

import com.google.gson.annotations.SerializedName

import app.location.model.FileInfo
import app.location.model.Province

/**
 * Kotlin callers that omit allowedToFilterByCity or isTop get false for them.
 */
data class ProvinceData(
    val id: Long,
    @SerializedName("name") private val name: String,
    @SerializedName("slug") private val slug: String,
    @SerializedName("allowedToFilterByCity") private val allowedToFilterByCity: Boolean = false,
    @SerializedName("isTop") private val isTop: Boolean = false
) : GeoItem {

    override fun getParentId(): Long? = null

    override fun toLocation(parent: FileInfo?) = Province(id, name, slug, allowedToFilterByCity, isTop)
}
