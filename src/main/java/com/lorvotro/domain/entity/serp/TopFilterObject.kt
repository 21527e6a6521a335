/*
 * Serializable top filter; isSelected is declared outside the constructor, so equals, hashCode,
 * copy and toString ignore it.
 */
package com.lorvotro.domain.entity.serp

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class TopFilterObject(
    val id: Long,
    val title: String,
    val popupTitle: String,
    val attributes: List<Long>,
    val type: Int
) : DomainObject, Serializable {
    var isSelected: Boolean = false
}
