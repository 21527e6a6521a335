/*
 * Holds a total count with text; data defaults to an empty string when omitted, though null may
 * still be passed.
 */
package com.lorvotro.domain.entity.comment

import com.lorvotro.domain.entity.DomainObject

data class CommentTitleObject(val totalCount: Int?, val data: String? = "") : DomainObject
