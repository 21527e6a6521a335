package parser

import com.lorvotro.core.common.data.db.dao.AttributeDao
import com.lorvotro.core.common.data.db.dao.CategoryDao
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
}
