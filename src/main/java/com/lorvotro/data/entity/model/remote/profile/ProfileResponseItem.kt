package com.lorvotro.data.entity.model.remote.profile

import com.lorvotro.core.common.data.network.response.GenericType

/**
 * Response item exclusive to profile view
 */
data class ProfileResponseItem(
    val type: String,
    val data: GenericType?
)
