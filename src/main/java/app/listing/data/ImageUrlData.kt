/*
 * Holds desktop and mobile image URLs, and only the mobile one is exposed.
 */
package app.listing.data

import com.google.gson.annotations.SerializedName

data class ImageUrlData(
    @SerializedName("desktop")
    private val desktop: String,
    @SerializedName("mobile")
    private val mobile: String
) {
    fun getMobile(): String = mobile
}
