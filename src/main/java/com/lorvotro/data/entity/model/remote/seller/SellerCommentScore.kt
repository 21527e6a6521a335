/*
 * One titled score on a comment, with its value kept as text.
 */
package com.lorvotro.data.entity.model.remote.seller

import com.lorvotro.core.common.data.network.response.GenericType

data class SellerCommentScore(
    val title: String?,
    val value: String?
) : GenericType
