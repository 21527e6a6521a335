/*
 * Immutable report result: message, issue date, complaint id and listing id.
 */
package com.lorvotro.domain.entity.reportlisting

data class ReportListingObject(
        val message: String,
        val complaintID: Long,
        val listingID: Long,
        val issueDate: String
)
