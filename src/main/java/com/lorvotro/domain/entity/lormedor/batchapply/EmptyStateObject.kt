/*
 * Text and image to show for an empty state, each optional.
 */
package com.lorvotro.domain.entity.lormedor.batchapply

import com.lorvotro.domain.entity.DomainObject

import java.io.Serializable

data class EmptyStateObject(
    val text: String?,
    val image: String?
) : DomainObject, Serializable
