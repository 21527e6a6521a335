/*
 * Empty-state text and image, a DomainObject that also supports Java serialization.
 */
package com.lorvotro.data.entity.model.remote.lormedor

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class EmptyState(
    val text: String?,
    val image: String?
) : DomainObject, Serializable
