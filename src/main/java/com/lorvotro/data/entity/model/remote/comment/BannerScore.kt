/*
 * Pairs a nullable title with a nullable Double value.
 */
package com.lorvotro.data.entity.model.remote.comment

import com.lorvotro.core.common.data.network.response.GenericType

data class BannerScore(
    val title: String?,
    val value: Double?
) : GenericType
