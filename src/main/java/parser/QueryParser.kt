package parser

import javax.inject.Inject

/**
 * Reads the search query of a listing-search link (a notification button's link).
 */
class QueryParser @Inject constructor() {

    /** The query part of the link, after its "?"; "" when the link has none. */
    fun parseSerpQuery(link: String?): String = link?.substringAfter('?', "") ?: ""
}
