/*
 * Groups one page's lead and view details with an optional total, a status and a bump.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class LeadsAndViewsObject (
    val details: List<LeadsAndViewsDetailObject>,
    val total: LeadsAndViewsTotalObject?,
    val pageNumber: Int,
    val status: LeadsAndViewsStatusObject,
    val bump: LeadsAndViewsBumpObject
) : DomainObject {
    /**
     * These body properties are left out of equals, hashCode, copy and toString.
     */
    var leadsToggle: Boolean = false
    var viewsToggle: Boolean = false
}
