package app.listing.data

import app.promotion.PromotionDetails
import com.google.gson.annotations.SerializedName
import com.lorvotro.promotion.domain.entity.zaldefen.PromotionType

data class DisplayPackageButtonData(
    @SerializedName("type")
    private val type: String?,
    @SerializedName("title")
    private val title: String,
    @SerializedName("description")
    private val description: String,
    @SerializedName("button_text")
    private val buttonText: String,
    @SerializedName("button_url")
    private val buttonUrl: String
) {
    fun toDomainModel(): PromotionDetails {
        // The type is matched against PromotionType.value. A null or unrecognised type falls back
        // to LormeDor, so new server values still produce a result.
        val promotionType = PromotionType.values().find { it.value == type } ?: PromotionType.LormeDor
        return PromotionDetails(
            type = promotionType,
            title = title,
            description = description,
            buttonText = buttonText,
            buttonUrl = buttonUrl
        )
    }
}
