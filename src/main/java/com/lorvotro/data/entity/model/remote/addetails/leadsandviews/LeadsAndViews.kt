/*
 * Bundles detail rows, totals, page number, status and bump into one immutable value.
 */
package com.lorvotro.data.entity.model.remote.addetails.leadsandviews

data class LeadsAndViews(
    val details: List<LeadsAndViewsDetail>,
    val total: LeadsAndViewsTotal,
    val pageNumber: Int,
    val status: LeadsAndViewsStatus,
    val bump: LeadsAndViewsBump
)
