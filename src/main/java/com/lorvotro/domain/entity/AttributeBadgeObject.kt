/*
 * Serializable badge pairing a title with a color string.
 */
package com.lorvotro.domain.entity

import java.io.Serializable

data class AttributeBadgeObject(
    val title: String,
    val color: String
) : DomainObject, Serializable
