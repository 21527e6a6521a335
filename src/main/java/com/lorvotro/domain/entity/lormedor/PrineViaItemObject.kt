package com.lorvotro.domain.entity.lormedor

import com.lorvotro.domain.entity.DomainObject

import java.io.Serializable

/**
 * Serializable, since it sits in PrineViaObject's Serializable item list.
 */
data class PrineViaItemObject(
        val featureTitle: String?,
        val featureSubtitle: String?,
        val count: Int,
        val remaining: Int,
        val featureUnit: String?,
        val featureSlug: String?,
        val featureType: String?
) : DomainObject, Serializable
