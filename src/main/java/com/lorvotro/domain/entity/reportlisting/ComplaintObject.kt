/*
 * Complaint option with id and title; the mutable selected flag stays outside data-class equality.
 */
package com.lorvotro.domain.entity.reportlisting

import com.lorvotro.domain.entity.DomainObject

data class ComplaintObject(
        val id: Long,
        val title: String
) : DomainObject {
    var selected = false
}
