/*
 * Status display data: title, icon, numeric level, color and three message strings, all non-null.
 */
package com.lorvotro.data.entity.model.remote.addetails.leadsandviews

data class LeadsAndViewsStatus(
    val title: String,
    val icon: String,
    val level: Int,
    val color: String,
    val statMessage: String,
    val statDescription: String,
    val pageMessage: String
)
