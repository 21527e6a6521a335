/*
 * Pairs a nullable title with a String value, unlike the Double in BannerScore.
 */
package com.lorvotro.data.entity.model.remote.comment

import com.lorvotro.core.common.data.network.response.GenericType

data class CommentScore(
    val title: String?,
    val value: String?
) : GenericType
