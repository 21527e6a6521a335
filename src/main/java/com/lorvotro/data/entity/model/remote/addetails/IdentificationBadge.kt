/*
 * Badge with a title and an icon; either may be null.
 */
package com.lorvotro.data.entity.model.remote.addetails

data class IdentificationBadge (
    val title: String?,
    val icon: String?,
)
