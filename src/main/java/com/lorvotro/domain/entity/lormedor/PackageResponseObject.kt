/*
 * Holds one package with its category, subcategory, region, city and item details, as a
 * serializable domain object.
 */
package com.lorvotro.domain.entity.lormedor

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

/**
 * The mutable isActive and expanded flags are constructor properties, so changing them also
 * changes equals and hashCode.
 */
data class PackageResponseObject(
    val code: String?,
    val packageCode: String?,
    val endAt: String?,
    val packageName: String?,
    val categoryName: String?,
    val categoryId: Long?,
    val subCategoryName: String?,
    val subCategoryId: Long?,
    val regionName: String?,
    val regionId: Long?,
    val cityName: String?,
    val cityId: Long?,
    val myPackageDetail: List<MyPackageItemsDetailObject>,
    var isActive: Boolean = true,
    var expanded: Boolean = false
) : DomainObject, Serializable
