/*
 * Holds a nullable VAT value as Serializable package metadata.
 */
package com.lorvotro.domain.entity.lormedor

import com.lorvotro.domain.entity.DomainObject

import java.io.Serializable

data class SuggestedPackagesMetaObject(
        val vat: Double?
) : DomainObject, Serializable
