package app.listing.data

import app.promotion.ZaldeFenItem
import app.promotion.ZaldeFenModalDetails
import com.google.gson.annotations.SerializedName
import com.lorvotro.promotion.domain.entity.zaldefen.ZaldeFenItemType

data class SubGroupData(
    @SerializedName("unique_id") private val uniqueId: String,
    @SerializedName("id") private val id: Int,
    @SerializedName("title") private val title: String,
    @SerializedName("description") private val description: String,
    @SerializedName("key") private val key: String,
    @SerializedName("enabled") private val enabled: Boolean,
    @SerializedName("icon") private val icon: String?,
    @SerializedName("info") private val info: InfoData?,
    @SerializedName("items") private val items: List<ItemData>,
    @SerializedName("default") private val `default`: Boolean,
    @SerializedName("remaining") private val remaining: Int,
    @SerializedName("type") private val type: String,
    @SerializedName("image") private val image: String?
) {
    /**
     * A missing info leaves the content list null and the action an empty string, while items
     * always becomes a new ArrayList of mapped entries.
     */
    fun toDomain(): ZaldeFenItem {
        return ZaldeFenItem(
            uniqueId,
            id,
            title,
            description,
            key,
            icon ?: "",
            enabled,
            `default`,
            remaining,
            ZaldeFenItemType.values().firstOrNull {
                // Takes the first ZaldeFenItemType whose value equals type; a string matching none
                // of them falls back to UNDEFINED instead of failing.
                it.value == type
            } ?: ZaldeFenItemType.UNDEFINED,
            ZaldeFenModalDetails(
                info?.getContent()?.map { it.toUiModel() },
                info?.getAction() ?: "",
                ArrayList(items.map { it.toDomainModel() })
            )

        )
    }
}
