package app.listing.data

import app.promotion.ZaldeFenSelectionOption
import com.google.gson.annotations.SerializedName

/**
 * One selectable paid option as the server sends it.
 */
data class ItemData(
    @SerializedName("unique_id")
    private val uniqueId: String,
    @SerializedName("id")
    private val id: Int,
    @SerializedName("title")
    private val title: String,
    @SerializedName("description")
    private val description: String,
    @SerializedName("price")
    private val price: Int,
    @SerializedName("subType")
    private val subType: String,
    @SerializedName("key")
    private val key: String,
    @SerializedName("analyticsKey")
    private val analyticsKey: String,
    @SerializedName("enabled")
    private val enabled: Boolean,
    @SerializedName("selected")
    private val selected: Boolean,
    @SerializedName("default")
    private val default: Boolean,
    @SerializedName("activated")
    private val activated: Boolean,
    @SerializedName("remaining")
    private val remaining: Int,
) {
    /**
     * Arguments are positional, so their order must match ZaldeFenSelectionOption's parameters.
     * Swapping two of the same type, such as id and price or title and description, would still
     * compile but map the wrong values.
     */
    fun toDomainModel(): ZaldeFenSelectionOption {
        return ZaldeFenSelectionOption(
            uniqueId,
            id,
            title,
            description,
            price,
            key,
            analyticsKey,
            enabled,
            selected,
            default,
            remaining
        )
    }
}
