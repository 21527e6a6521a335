/*
 * Carries nullable texts and category, subcategory, region and city ids; the title and four name
 * fields are var and can be reassigned after construction.
 */
package com.lorvotro.domain.entity.zaldefen

import com.lorvotro.domain.entity.DomainObject

import java.io.Serializable

data class InfoObject(
    var zaldeFenTitle: String?,
    val zaldeFenDescription: String?,
    val zaldeFenHeader: String?,
    val bradaVelBack: String?,
    val category: Long?,
    val subCategory: Long?,
    val region: Long?,
    val city: Long?,
    var cityName: String?,
    var regionName: String?,
    var categoryName: String?,
    var subCategoryName: String?
) : DomainObject, Serializable
