/*
 * Only a nullable title, Serializable so CommentDataObject can embed it when serialized.
 */
package com.lorvotro.domain.entity.comment

import java.io.Serializable

data class CommentListingObject(
    val title: String?
) : Serializable
