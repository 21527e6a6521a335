/*
 * Describes a status level for leads and views, pairing its totals with a display title, icon,
 * color and message texts.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class LeadsAndViewsStatusObject (
    val totalObject: LeadsAndViewsTotalObject,
    val title: String,
    val icon: String,
    val level: Int,
    val color: String,
    val statMessage: String,
    val statDescription: String,
    val pageMessage: String
) : DomainObject
