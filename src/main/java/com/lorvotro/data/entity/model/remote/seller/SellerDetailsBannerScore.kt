/*
 * Titled score with a Double value, listed inside SellerDetailsRateBanner.
 */
package com.lorvotro.data.entity.model.remote.seller

import com.lorvotro.core.common.data.network.response.GenericType

data class SellerDetailsBannerScore(
    val title: String?,
    val value: Double?
): GenericType
