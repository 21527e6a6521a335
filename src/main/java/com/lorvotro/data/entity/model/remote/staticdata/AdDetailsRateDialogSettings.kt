/*
 * Holds settings values as plain immutable fields, including category ids and an expiry in days,
 * with no logic.
 */
package com.lorvotro.data.entity.model.remote.staticdata

data class AdDetailsRateDialogSettings(val categories: List<Long>,
                                       val ownerIsSubscriber: Boolean,
                                       val callCountToShow: Int,
                                       val expireAfterDays: Long)
