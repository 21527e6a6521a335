package app.config

import J0.c

/**
 * No field has a default, so every value must be supplied; expireAfterDays counts days.
 */
data class AdDetailsRateDialogSettings(
    @c("categories")
    val categories: List<Long>,
    @c("ownerIsSubscriber")
    val ownerIsSubscriber: Boolean,
    @c("callCountToShow")
    val callCountToShow: Int,
    @c("expireAfterDays")
    val expireAfterDays: Long
)
