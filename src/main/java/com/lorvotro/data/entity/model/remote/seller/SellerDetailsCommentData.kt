/*
 * One comment entry with author, date text, Float rate, body and SellerCommentScore list; every
 * field is nullable.
 */
package com.lorvotro.data.entity.model.remote.seller

import com.lorvotro.core.common.data.network.response.GenericType

data class SellerDetailsCommentData(
    val id: Long?,
    val userName: String?,
    val iconURL: String?,
    val date: String?,
    val rate: Float?,
    val comment: String?,
    val scores: List<SellerCommentScore>?
) : GenericType
