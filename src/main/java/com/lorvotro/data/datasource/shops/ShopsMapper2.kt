package com.lorvotro.data.datasource.shops

import io.reactivex.functions.Function

/**
 * Builds the shops query from the stored location (id, 1 when it is a city): p page (the
 * source's version), ct city or r province, c category and q keyword. Unset values are left out.
 */
class ShopsMapper2(
    private val source: SmartShopsDataSource,
    private val categoryId: Long?,
    private val keyword: String?
) : Function<Pair<Long, Int>, Map<String, String>> {

    override fun apply(location: Pair<Long, Int>): Map<String, String> {
        val queries = LinkedHashMap<String, String>()
        queries["p"] = source.version.toString()
        if (location.first > 0L) {
            queries[if (location.second == 1) "ct" else "r"] = location.first.toString()
        }
        categoryId?.takeIf { it > 0L }?.let { queries["c"] = it.toString() }
        keyword?.takeIf { it.isNotEmpty() }?.let { queries["q"] = it }
        return queries
    }
}
