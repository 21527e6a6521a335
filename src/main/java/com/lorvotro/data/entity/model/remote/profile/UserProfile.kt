/*
 * Describes a user profile as decoded from a remote JSON response; every field is optional, so
 * absent keys leave nulls.
 */
package com.lorvotro.data.entity.model.remote.profile

import com.google.gson.annotations.SerializedName
import com.lorvotro.core.common.data.network.response.GenericType
import com.lorvotro.core.common.data.network.response.Rate

/**
 * Because every parameter has a default, a missing hasRateWithReview key leaves
 * showRateAndReviewTab false, and profileInfo is read from the consultantInfo key.
 */
data class UserProfile(
    var userId: Long? = null,
    var encodedUserId: String? = null,
    var name: String? = null,
    var registeredAt: String? = null,
    var image: String? = null,
    val imageStatusId: Int? = null,
    var listingsCount: Long? = null,
    var invoicesCount: Long? = null,
    @SerializedName("consultantInfo")
    var profileInfo: ProfileInfo? = null,
    var rate: Rate? = null,
    @SerializedName("hasRateWithReview")
    val showRateAndReviewTab: Boolean = false,
    val updateProfileNotice: UpdateProfileNotice? = null
) : GenericType
