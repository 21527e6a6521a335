/*
 * Holds a nullable list of PrineViaObject entries plus nullable meta as a serializable domain
 * object.
 */
package com.lorvotro.domain.entity.lormedor

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class SuggestedPackagesResponseObject(
        val data: List<PrineViaObject>?,
        val meta: SuggestedPackagesMetaObject?
) : DomainObject, Serializable
