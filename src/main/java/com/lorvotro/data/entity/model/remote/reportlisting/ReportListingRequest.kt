/*
 * Holds a listing report made of an email, a comment and a list of issue IDs that may be null.
 */
package com.lorvotro.data.entity.model.remote.reportlisting

data class ReportListingRequest(
    val email: String,
    val comment: String,
    val issueIDs: List<Long>?
)
