/*
 * One time entry for a listing: view and lead counts plus a bumped flag.
 */
package com.lorvotro.data.entity.model.remote.addetails.leadsandviews

data class LeadsAndViewsDetail(
    val time: String,
    val listingId: Long,
    val countViews: Int,
    val countLeads: Int,
    val isBumped: Boolean
)
