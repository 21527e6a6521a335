/*
 * Resolves a URL to a DeepLinkObject: the data service fetches the link, and the parser converts
 * its deepLink field inside the same Single.
 */
package com.lorvotro.data.repository

import contracts.DeepLinkRepository as j
import com.lorvotro.data.network.DeepLinkDataService as a
import io.reactivex.Single as z
import com.lorvotro.domain.entity.deeplink.DeepLinkObject

class DeepLinkRepositoryImpl(
    private val dataSource: a,
    private val deepLinkParser: parser.DeepLinkParser
) : j {
    override fun deepLink(url: String): z<DeepLinkObject> {
        return dataSource.getDeepLink(url).map {
            // Any error from the service or thrown by the parser ends the Single with that error.
            deepLinkParser.getDeepLink(it.deepLink)
        }
    }
}
