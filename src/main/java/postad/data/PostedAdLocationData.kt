/*
 * Holds an ad's location as Gson reads it and maps it to PostedAdLocation, turning the numeric
 * locationType into a PostedAdLocationType. Equality and hashing cover all five fields, while
 * toString prints only the region, city and neighbourhood.
 */
package postad.data

import com.google.gson.annotations.SerializedName
import com.lorvotro.postlisting.domain.entity.PostedAdLocation
import com.lorvotro.postlisting.domain.entity.PostedAdLocationType

class PostedAdLocationData(
        @SerializedName("region")
        private val region: String,
        @SerializedName("city")
        private val city: String,
        @SerializedName("neighbourhood")
        private val neighbourhood: String?,
        @SerializedName("locationID")
        private val locationID: Long,
        @SerializedName("locationType")
        private val locationType: Int
) {
    fun toDomain() = PostedAdLocation(
            region,
            city,
            neighbourhood,
            locationID,
            PostedAdLocationType.values().find {
                // Matching is on each enum constant's value, and a type that no constant carries
                // falls back to PROVINCE rather than failing.
                it.value == locationType
            } ?: PostedAdLocationType.PROVINCE
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostedAdLocationData) return false

        if (region != other.region) return false
        if (city != other.city) return false
        if (neighbourhood != other.neighbourhood) return false
        if (locationID != other.locationID) return false
        if (locationType != other.locationType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = region.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + (neighbourhood?.hashCode() ?: 0)
        result = 31 * result + locationID.hashCode()
        result = 31 * result + locationType
        return result
    }

    override fun toString() = buildString {
        append("$region-$city")
        // A null or empty neighbourhood still leaves a trailing dash, so region "R" and city "C"
        // print as "R-C-", and with neighbourhood "N" they print as "R-C-N".
        if (neighbourhood.isNullOrEmpty()) {
            append("-")
        } else {
            append("-$neighbourhood")
        }
    }
}
