/*
 * Wraps a list of ads so it can be a GenericType payload.
 */
package com.lorvotro.data.entity.model.remote.ad

import com.lorvotro.core.common.data.network.response.Ad
import com.lorvotro.core.common.data.network.response.GenericType

/**
 * The list starts empty and can be reassigned.
 */
data class Ads(var listings: List<Ad> = emptyList()): GenericType
