package com.lorvotro.domain.entity

/**
 * PlaceHolder entity.
 */
data class PlaceHolderObject(
    val id: Long,
    val title: String,
    val description: String
) : DomainObject
