/*
 * Car badge holding an icon, a title and a description, each of which may be null.
 */
package com.lorvotro.data.entity.model.remote.addetails

data class IdentificationCarBadge(
    val icon: String?,
    val title: String?,
    val description: String?
)
