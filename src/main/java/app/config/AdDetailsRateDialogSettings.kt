/*
 * Gson-mapped rate-dialog settings; each SerializedName key equals its property name, so renaming
 * a property keeps the JSON key only while the annotation stays.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class AdDetailsRateDialogSettings(
    @SerializedName("categories")
    val categories: List<Long>,
    @SerializedName("ownerIsSubscriber")
    val ownerIsSubscriber: Boolean,
    @SerializedName("callCountToShow")
    val callCountToShow: Int,
    @SerializedName("expireAfterDays")
    val expireAfterDays: Long
)
