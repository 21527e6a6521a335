package com.lorvotro.data.entity.model.remote.seller

import com.lorvotro.data.entity.model.remote.GenericType

/**
 * value is a nullable Double, unlike the String value in SellerCommentScore.
 */
data class SellerDetailsBannerScore(
    val title: String?,
    val value: Double?
): GenericType
