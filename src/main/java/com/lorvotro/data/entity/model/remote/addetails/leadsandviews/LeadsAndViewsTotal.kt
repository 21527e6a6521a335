/*
 * Lead and view totals; either may be null, so readers must handle absence.
 */
package com.lorvotro.data.entity.model.remote.addetails.leadsandviews

data class LeadsAndViewsTotal(
    val totalLeads: Int?,
    val totalViews: Int?
)
