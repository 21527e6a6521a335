/*
 * Converts a domain AdRequest back into a PostAdRequest. It looks up each fixed field among the
 * static attributes by name and copies the dynamic attributes across, using zero or empty defaults
 * wherever a field is absent.
 */
package postlisting.request

import app.listing.model.AdRequest
import app.listing.model.CategoryValue
import app.listing.model.FileValue
import app.listing.model.LocationValue
import app.listing.model.StringValue
import app.listing.model.UserTypeValue
import app.attributes.FilledAttributeData

fun AdRequest.toRequest(): PostAdRequest {
    val staticAttributes = this.staticAttributes
    // find returns the first attribute with that name. The as? cast turns both a missing entry and
    // a value of another type into null, and the constructor call below replaces that null with a
    // default.
    val categoryId = staticAttributes.find { it.name == "category" }?.value as? CategoryValue
    val title = staticAttributes.find { it.name == "title" }?.value as? StringValue
    val description = staticAttributes.find { it.name == "description" }?.value as? StringValue
    val imageFiles = staticAttributes.find { it.name == "image" }?.value as? FileValue
    val location = staticAttributes.find { it.name == "location" }?.value as? LocationValue
    val phoneNumber = staticAttributes.find { it.name == "phone_number" }?.value as? StringValue
    // UserTypeValue holds a Long, and toInt below keeps only its low 32 bits.
    val userType = staticAttributes.find { it.name == "user_type" }?.value as? UserTypeValue

    val district = staticAttributes.find { it.name == "district" }?.value as? StringValue

    // Latitude and longitude are always sent as empty strings, and a dynamic attribute with a null
    // value is sent as "". For example, a missing category gives categoryId 0.
    return PostAdRequest(
        categoryId = categoryId?.value ?: 0,
        title = title?.value ?: "",
        description = description?.value ?: "",
        media = imageFiles?.images?.map { MediaData(it.key, it.isPrimary, filePath = it.filePath?.path, it.fileName.name) } ?: emptyList(),
        locationId = location?.locationId ?: 0,
        locationType = location?.locationType ?: 0,
        longitude = "",
        latitude = "",
        telephone = phoneNumber?.value ?: "",
        userType = userType?.value?.toInt() ?: 0,
        attributes = dynamicAttributes.map { FilledAttributeData(it.id, it.value ?: "") },
        districtName = district?.value,
        adId = adId
    )
}
