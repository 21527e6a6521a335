/*
 * Gson-mapped support settings holding chat listing ids as strings.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class SupportSettings(
    @SerializedName("chatListings")
    val chatListingIds: List<String>
)
