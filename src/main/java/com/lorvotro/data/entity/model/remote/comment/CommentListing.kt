/*
 * Carries only a nullable title and, unlike its siblings here, does not implement GenericType.
 */
package com.lorvotro.data.entity.model.remote.comment

data class CommentListing(
    val title: String?
)
