package com.lorvotro.domain.entity

import java.io.Serializable

/**
 * Province entity.
 */
data class ProvinceObject(
    val id: Long,
    val name: String,
    val slug: String,
    val allowedToFilterByCity: Boolean
) : DomainObject, Serializable
