/*
 * Combines listing fields parsed from JSON with the category, city, district and deeplink values
 * the caller passes in, producing a ListingInfo.
 */
package app.listing.data

import app.promotion.ListingInfo
import com.google.gson.annotations.SerializedName

data class ListingInfoData(
    @SerializedName("name")
    private val name: String?,
    @SerializedName("statusLabel")
    private val statusLabel: String,
    @SerializedName("color")
    private val color: String,
    @SerializedName("description")
    private val description: String,
    @SerializedName("imageUri")
    private val imageUri: String,
    @SerializedName("timePassed")
    private val timePassed: String
) {
    /**
     * districtId and districtName may be null and are passed through as given.
     */
    fun toDomainModel(
        categoryId: Long,
        rootCategoryId: Long,
        categoryName: String,
        rootCategoryName: String,
        cityId: Long,
        cityName: String,
        districtId: Long?,
        districtName: String?,
        deeplink: String
    ): ListingInfo {
        // Arguments are positional, so their order must match ListingInfo's parameters. A null
        // name becomes an empty string, and description fills both the second and fifth slots.
        return ListingInfo(
            name.orEmpty(),
            description,
            statusLabel,
            color,
            description,
            imageUri,
            timePassed,
            categoryId, rootCategoryId, categoryName, rootCategoryName, cityId, cityName, districtId, districtName, deeplink
        )
    }
}
