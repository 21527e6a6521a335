package com.microsoft.clarity.re

/** A location tab of the results as the data layer holds it (LocationTabMapper maps it to the domain's tab). */
data class LocationTab(
    val id: Long,
    val parentId: Long,
    val type: Int,
    val title: String,
    val subtitle: String
)
