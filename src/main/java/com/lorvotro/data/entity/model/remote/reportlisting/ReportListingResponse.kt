/*
 * Holds the reply to a listing report. Unlike the request, it implements DomainObject, and it
 * keeps issueDate as a plain string.
 */
package com.lorvotro.data.entity.model.remote.reportlisting

import com.lorvotro.domain.entity.DomainObject

data class ReportListingResponse(
    val message: String,
    val complaintID: Long,
    val listingID: Long,
    val issueDate: String
) : DomainObject
