/*
 * Pairs a nullable totalCount with a nullable CommentData list; nothing ties the count to the list
 * size.
 */
package com.lorvotro.data.entity.model.remote.comment

import com.lorvotro.core.common.data.network.response.GenericType

data class Comments(
    val totalCount: Int?,
    val data: List<CommentData>?
) : GenericType
