/*
 * Groups the top filter items with a nullable sticky flag that defaults to false.
 */
package com.lorvotro.data.entity.model.remote.ad

import com.lorvotro.core.common.data.network.response.GenericType

data class SerpTopFilters(
    var filters: List<SerpTopFilterItem>,
    val sticky: Boolean? = false
) : GenericType
