/*
 * Bundles nullable per-feature remaining counts with a nullable minimum expiry day count.
 */
package com.lorvotro.domain.entity.lormedor

import com.lorvotro.domain.entity.DomainObject

import java.io.Serializable

data class AggregatedPackagesObject(
    val remainingCounts: List<MyPackageItemsDetailObject>?,
    val minExpireDays: Int?
) : DomainObject, Serializable
