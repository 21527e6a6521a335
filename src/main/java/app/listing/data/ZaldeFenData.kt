package app.listing.data

import app.promotion.ZaldeFenDetails
import app.config.NoticeData
import com.google.gson.annotations.SerializedName

data class ZaldeFenData(
    @SerializedName("vatPercent") private val vatPercent: Double,
    @SerializedName("category") private val category: String,
    @SerializedName("subCategory") private val subCategory: String,
    @SerializedName("region") private val region: String,
    @SerializedName("regionName") private val regionName: String,
    @SerializedName("city") private val city: String,
    @SerializedName("cityName") private val cityName: String,
    @SerializedName("categoryName") private val categoryName: String,
    @SerializedName("subCategoryName") private val subCategoryName: String,
    @SerializedName("userListingDetailUrl") private val userListingDetailUrl: String,
    @SerializedName("listingInfo") private val listingInfo: ListingInfoData?,
    @SerializedName("notice") private val notice: NoticeData?,
    @SerializedName("displayPackageButton") private val displayPackageButton: DisplayPackageButtonData?,
    @SerializedName("groups") private val groups: List<GroupData>,
    @SerializedName("bumpMessage") private val bumpMessage: String?
) {
    /**
     * The id strings are parsed with toLong only when listingInfo is present, because the safe
     * call skips evaluating the arguments. A value such as "12" becomes 12L, while a non-numeric
     * one throws NumberFormatException.
     */
    fun toDomain(): ZaldeFenDetails {
        // Arguments are positional, so their order must match the ZaldeFenDetails constructor.
        return ZaldeFenDetails(
            listingInfo?.toDomainModel(
                subCategory.toLong(),
                category.toLong(),
                subCategoryName,
                categoryName,
                city.toLong(),
                cityName,
                region.toLong(),
                regionName,
                userListingDetailUrl
            ),
            displayPackageButton?.toDomainModel(),
            ArrayList(groups.map { it.toDomainModel() }),
            notice?.toNotice(),
            bumpMessage,
            vatPercent
        )
    }
}
