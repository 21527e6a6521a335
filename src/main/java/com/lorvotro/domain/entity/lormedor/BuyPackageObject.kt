/*
 * Wraps an optional text, defaulting to null, for serializable domain use.
 */
package com.lorvotro.domain.entity.lormedor

import com.lorvotro.domain.entity.DomainObject

import java.io.Serializable

data class BuyPackageObject(
    val text: String? = null
) : DomainObject, Serializable
