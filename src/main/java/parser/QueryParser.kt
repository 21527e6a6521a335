package parser

import com.lorvotro.core.common.data.db.dao.AttributeDao
import com.lorvotro.core.common.data.db.dao.CategoryDao
import java.net.URLDecoder
import javax.inject.Inject

/**
 * Reads the search query of a listing-search link (a notification button's link).
 */
class QueryParser @JvmOverloads @Inject constructor(
    val attributeDao: AttributeDao? = null,
    val categoryDao: CategoryDao? = null
) {

    /** The query part of the link, after its "?"; "" when the link has none. */
    fun parseSerpQuery(link: String?): String = link?.substringAfter('?', "") ?: ""

    /** The query's decoded values by key; a repeated key ("ct[]=1&ct[]=2") gives its values joined by commas. */
    fun parseToMap(query: String?): Map<String, String> = query.orEmpty().split('&').filter { '=' in it }
        .groupBy({ it.substringBefore('=') }, { it.substringAfter('=').let { v -> try { URLDecoder.decode(v, "UTF-8") } catch (e: IllegalArgumentException) { v } } })
        .mapValues { it.value.joinToString(",") }
}
