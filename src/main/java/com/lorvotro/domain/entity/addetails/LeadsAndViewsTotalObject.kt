/*
 * Holds mutable, nullable lead and view counts for one page number.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class LeadsAndViewsTotalObject (
    var totalLeads: Int?,
    var totalViews: Int?,
    val pageNumber: Int
) : DomainObject
