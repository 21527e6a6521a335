package com.lorvotro.mobile.feature.automobile_search

/**
 * A car search made before (see CarSearchFragment): the brand ids, the model ids by their
 * query key, and the text that summed it up.
 */
data class RecentSearchObject(val brands: List<Long>,
                              val params: Map<String, List<Long>>,
                              val query: String)
