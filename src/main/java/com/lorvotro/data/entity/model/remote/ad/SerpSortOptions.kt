/*
 * Listing payload carrying the sort options parsed for the "sortSerp" entry type.
 */
package com.lorvotro.data.entity.model.remote.ad

import com.lorvotro.core.common.data.network.response.GenericType
import com.lorvotro.data.entity.model.remote.staticdata.SortOption

data class SerpSortOptions(
    val options: List<SortOption>
) : GenericType
