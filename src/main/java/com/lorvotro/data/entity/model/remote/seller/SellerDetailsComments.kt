/*
 * Comments section: total count plus a nullable list of SellerDetailsCommentData entries.
 */
package com.lorvotro.data.entity.model.remote.seller

import com.lorvotro.core.common.data.network.response.GenericType

data class SellerDetailsComments(
    val totalCount: Int?,
    val data: List<SellerDetailsCommentData>?
) : GenericType
