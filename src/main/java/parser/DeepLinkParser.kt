package parser

import com.lorvotro.domain.entity.LocationType
import com.lorvotro.domain.entity.deeplink.DeepLinkObject
import com.lorvotro.domain.entity.deeplink.DeepLinkQueryObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import javax.inject.Inject

/**
 * Reads an app link (a home slider's link, a resolved deep link) into a DeepLinkObject: its type is
 * the first path segment and its query the link's search query. A "listings" link also carries the
 * search's filter, under the keys the listings request uses (c category, q text, sort, r/ct/nh location).
 */
class DeepLinkParser @Inject constructor(private val queryParser: QueryParser) {

    fun getDeepLink(link: String): DeepLinkObject {
        val path = link.substringBefore('?').substringAfter("://", link.substringBefore('?'))
        val type = path.split('/').drop(if ("://" in link) 1 else 0).firstOrNull { it.isNotEmpty() } ?: ""
        val query = queryParser.parseSerpQuery(link)
        return DeepLinkObject(DeepLinkQueryObject(type, query), if (type == "listings") serpFilter(query) else null, null)
    }

    private fun serpFilter(query: String): SerpFilterObject {
        val params = queryParser.parseToMap(query)
        return SerpFilterObject().apply {
            params["c"]?.toLongOrNull()?.let { categoryId = it }
            params["q"]?.let { searchQuery = it }
            params["sort"]?.toLongOrNull()?.let { sortOptionId = it }
            listOf("r" to LocationType.PROVINCE, "ct" to LocationType.CITY, "nh" to LocationType.DISTRICT)
                .lastOrNull { (params[it.first] ?: params[it.first + "[]"]) != null }?.let { (key, kind) ->
                    locationIds = (params[key] ?: params["$key[]"])!!.split(',').mapNotNull { it.toLongOrNull() }.toMutableList()
                    locationType = kind
                }
        }
    }
}
