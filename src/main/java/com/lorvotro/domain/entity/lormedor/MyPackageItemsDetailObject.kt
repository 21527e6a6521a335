/*
 * Describes one package feature by slug, titles and unit, with a non-null total count and
 * remaining amount, unlike its nullable text fields.
 */
package com.lorvotro.domain.entity.lormedor

import com.lorvotro.domain.entity.DomainObject

import java.io.Serializable

data class MyPackageItemsDetailObject(
    val featureSlug: String?,
    val featureTitle: String?,
    val featureSubtitle: String?,
    val count: Int,
    val remaining: Int,
    val trumpetSlug: String?,
    val featureUnit: String?
) : DomainObject, Serializable
