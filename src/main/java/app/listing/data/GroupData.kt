/*
 * Maps a parsed group into a ZaldeFenGroup, converting its headers and each subgroup through their
 * own mappers.
 */
package app.listing.data

import app.promotion.ZaldeFenGroup
import com.google.gson.annotations.SerializedName

data class GroupData(
    @SerializedName("id")
    private val id: String,
    @SerializedName("title")
    private val title: String,
    @SerializedName("subGroups")
    private val subGroups: List<SubGroupData>,
    @SerializedName("headers")
    private val headers: HeadersData
) {
    /**
     * Items is an ArrayList built from the mapped subgroups in their original order.
     */
    fun toDomainModel(): ZaldeFenGroup = ZaldeFenGroup(
        id = id,
        title = title,
        header = headers.toDomainModel(),
        items = ArrayList(subGroups.map { it.toDomain() })
    )
}
