/*
 * Nullable per-ad statistics; only isExpanded is a var, so it can change after construction.
 */
package com.lorvotro.domain.entity

import java.io.Serializable

data class MyAdStatisticsObject(

        val title: String?,
        val color: String?,
        val totalLeads: Int?,
        val totalViews: Int?,
        val pageNumber: Int?,
        var isExpanded: Boolean?

) : DomainObject, Serializable
