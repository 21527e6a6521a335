/*
 * Car badge with optional icon, title and description; every field is nullable.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class IdentificationCarBadgeObject(
    val icon: String?,
    val title: String?,
    val description: String?
) : DomainObject
