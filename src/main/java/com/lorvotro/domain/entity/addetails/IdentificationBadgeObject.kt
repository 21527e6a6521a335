/*
 * Optional title and icon for a badge; implements no DomainObject interface.
 */
package com.lorvotro.domain.entity.addetails

data class IdentificationBadgeObject(
    val title: String?,
    val icon: String?
)
