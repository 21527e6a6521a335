/*
 * Pairs a title with a value for CommentDataObject's score list; the value is a String, unlike
 * BannerScoreObject's Double.
 */
package com.lorvotro.domain.entity.comment

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class CommentScoreObject(
    val title: String?,
    val value: String?
) : DomainObject, Serializable
