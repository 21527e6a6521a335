/*
 * Immutable holder for rate-dialog settings; it applies none of these thresholds itself.
 */
package com.lorvotro.data.entity.model.remote.staticdata.config

data class AdDetailsRateDialogSettings(
    val categories: List<Long>,
    val ownerIsSubscriber: Boolean,
    val callCountToShow: Int,
    val expireAfterDays: Long
)
