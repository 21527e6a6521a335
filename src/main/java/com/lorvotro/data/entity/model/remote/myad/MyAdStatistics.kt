/*
 * Carries one ad's statistics; every field is nullable, so absent values stay null.
 */
package com.lorvotro.data.entity.model.remote.myad

data class MyAdStatistics(
        val title: String?,
        val color: String?,
        val totalLeads: Int?,
        val totalViews: Int?,
        val pageNumber: Int?,
        val isExpanded: Boolean?
)
