package parser

import com.lorvotro.domain.entity.deeplink.DeepLinkObject
import com.lorvotro.domain.entity.deeplink.DeepLinkQueryObject
import javax.inject.Inject

/**
 * Reads an app link (a home slider's link, a resolved deep link) into a DeepLinkObject: its type is
 * the first path segment and its query the link's search query.
 */
class DeepLinkParser @Inject constructor(private val queryParser: QueryParser) {

    fun getDeepLink(link: String): DeepLinkObject {
        val path = link.substringBefore('?').substringAfter("://", link.substringBefore('?'))
        val type = path.split('/').drop(if ("://" in link) 1 else 0).firstOrNull { it.isNotEmpty() } ?: ""
        return DeepLinkObject(DeepLinkQueryObject(type, queryParser.parseSerpQuery(link)), null, null)
    }
}
