/*
 * Wraps a single title string as a serializable list item.
 */
package com.lorvotro.domain.entity.inspection

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class InspectionRequestItemObject(
    val title: String
) : DomainObject, Serializable
