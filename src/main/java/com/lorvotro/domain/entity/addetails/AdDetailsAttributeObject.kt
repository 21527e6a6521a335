/*
 * Holds one ad attribute; only attributeRealValue is a var and may change later.
 */
package com.lorvotro.domain.entity.addetails

data class AdDetailsAttributeObject(
    val id: Long,
    val title: String,
    val value: String?,
    val localyticsKey: String,
    val filterKey: String?,
    val filterValue: String?,
    var attributeRealValue: Boolean?
)
