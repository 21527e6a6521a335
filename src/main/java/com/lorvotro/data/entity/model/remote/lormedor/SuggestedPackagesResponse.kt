/*
 * Top-level reply pairing a nullable PrineVia list with nullable meta holding vat.
 */
package com.lorvotro.data.entity.model.remote.lormedor

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class SuggestedPackagesResponse(
    val data: List<PrineVia>?,
    val meta: SuggestedPackagesMeta?
) : DomainObject, Serializable
