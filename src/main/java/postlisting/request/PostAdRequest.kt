/*
 * Carries a new or edited ad as the Gson request body and converts it into the domain AdRequest.
 * Fixed fields become static attributes stored under string names, and the attributes list becomes
 * the dynamic attributes. The toRequest extension in PostAdRequestMapper reads the same names
 * back, so both sides must keep the names in step.
 */
package postlisting.request

import app.attributes.FilledAttributeData
import app.listing.model.AdRequest
import app.listing.model.CategoryValue
import app.listing.model.FileValue
import app.listing.model.LocationValue
import app.listing.model.StringValue
import app.listing.model.UserTypeValue
import com.google.gson.annotations.SerializedName
import com.lorvotro.postlisting.domain.entity.FilledStaticAttribute

/**
 * Several JSON names differ from the property names, such as images for media, telephone for the
 * phone number and categoryID for categoryId.
 */
data class PostAdRequest(
    @SerializedName("categoryID")
    val categoryId: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("images")
    val media: List<MediaData>,
    @SerializedName("locationID")
    val locationId: Long,
    @SerializedName("locationType")
    val locationType: Int,
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("longitude")
    val longitude: String,
    @SerializedName("telephone")
    val telephone: String,
    @SerializedName("userType")
    val userType: Int,
    @SerializedName("attributes")
    val attributes: List<FilledAttributeData>,
    @SerializedName("districtName")
    val districtName: String?,
    @SerializedName("adId")
    val adId: Long
) {
    fun toDomain(): AdRequest {
        // Each name string here is a key that toRequest searches for, so renaming one on only one
        // side makes that field fall back to its default there. Latitude and longitude get no
        // entry, so they are not carried into the domain model.
        val staticAttributes = mutableListOf(
            FilledStaticAttribute("category", CategoryValue(categoryId)),
            FilledStaticAttribute("title", StringValue(title)),
            FilledStaticAttribute("description", StringValue(description)),
            FilledStaticAttribute("image", FileValue(media.map { it.toDomain() })),
            FilledStaticAttribute(
                "location",
                LocationValue(locationId, locationType)
            ),
            FilledStaticAttribute("phone_number", StringValue(telephone)),
            FilledStaticAttribute("user_type", UserTypeValue(userType.toLong())),
            FilledStaticAttribute("district", StringValue(districtName ?: ""))
        )
        // A null districtName has already been stored as an empty string above, so a later
        // toRequest gives back "" rather than null.
        return AdRequest(dynamicAttributes = this.attributes.map { it.toFilledAttribute() }, staticAttributes = staticAttributes, adId = adId)
    }
}
