/*
 * Declares deepLink, which takes a URL string and returns a Single of unspecified type.
 */
package contracts

import io.reactivex.Single


interface DeepLinkRepository {
    fun deepLink(url: String): Single<*>
}
