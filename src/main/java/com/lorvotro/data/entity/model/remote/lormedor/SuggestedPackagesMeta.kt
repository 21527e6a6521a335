/*
 * Carries the vat figure sent with suggested packages, null when absent.
 */
package com.lorvotro.data.entity.model.remote.lormedor

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class SuggestedPackagesMeta(
    val vat: Double?
) : DomainObject, Serializable
