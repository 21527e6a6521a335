/*
 * Groups a list of Ad with a total count and request time; the listings field is var, so it can be
 * replaced after creation.
 */
package com.lorvotro.data.entity.model.remote.profile

import com.lorvotro.core.common.data.network.response.Ad
import com.lorvotro.core.common.data.network.response.GenericType

data class ProfileSerp(
    val totalCount: Long,
    val requestDateTime: String,
    val lastReceivedValue: String?,
    var listings: List<Ad>
) : GenericType
