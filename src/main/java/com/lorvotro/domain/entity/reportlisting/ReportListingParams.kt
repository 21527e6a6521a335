/*
 * Immutable report input: contact email, comment text and a list of issue ids.
 */
package com.lorvotro.domain.entity.reportlisting

data class ReportListingParams(
        val email: String,
        val comment: String,
        val issueIDs: List<Long>
)
