/*
 * Groups an analytics key, a selected tab attribute id and a query key for one home request.
 */
package com.lorvotro.domain.entity.home

data class HomeRequestObject(
    var analyticsKey: String = "",
    val selectedTabAttributeId: Long? = null,
    val queryKey: String? = ""
)
