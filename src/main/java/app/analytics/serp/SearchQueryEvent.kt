/*
 * Builds the analytics payload for a search-query event on the results page, reusing the category
 * and base parameters that SerpEvent computes. When the tracker reports a wrapped event, it adds
 * the query and result-count keys, merges the inherited parameters except page and SERP type, and
 * copies the tier-one category into the content type. Otherwise it returns an empty map.
 */
package app.analytics.serp

import app.crypto.isWrappedEvent
import app.location.SerpFilterState
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.core.common.general.extension.orDefault

class SearchQueryEvent(
    private val serpFilterParams: SerpFilterState,
    private val resultCount: Long
) : SerpEvent(serpFilterParams, -1) {

    override fun name(provider: AnalyticsTracker): String {
        return provider.getSession().searchQueryEventName()
    }

    override fun parameters(provider: AnalyticsTracker): MutableMap<String, Any> {
        if (provider.isWrappedEvent()) {
            val map: MutableMap<String, Any> = mutableMapOf(
                provider.keys.tierSearchTag to orDefault(serpFilterParams.filterObject.searchQuery, "n/a"),
                provider.keys.tierSearchResultTag to resultCount.toString(),
                provider.keys.autocompleteText to orDefault(listOfNotNull(null, null).joinToString(" "), "n/a"),
                provider.keys.typedQuery to orDefault(null, "n/a"),
            )
            // inherited parameters without page and screen type
            map.putAll(super.parameters(provider).filter { it.key !in arrayOf(provider.keys.pageTag, provider.keys.serpTypeTag) })
            // This lookup must come after putAll, because the tier-one category is only put into
            // the map by SerpEvent.parameters. The value is cast to String? before the "n/a"
            // default is applied.
            map[provider.keys.contentType] = orDefault(map[provider.keys.tierOneCategoryTag] as String?, "n/a")
            return map
        } else {
            return mutableMapOf()
        }
    }
}
