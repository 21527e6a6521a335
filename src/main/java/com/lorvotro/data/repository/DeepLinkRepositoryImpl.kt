package com.lorvotro.data.repository

import com.microsoft.clarity.cf.j
import com.microsoft.clarity.hd.a
import com.microsoft.clarity.hs.z
import com.lorvotro.domain.entity.deeplink.DeepLinkObject

/**
 * Only the deepLink field of the data source's result is handed to the parser.
 */
class DeepLinkRepositoryImpl(
    private val dataSource: a,
    private val deepLinkParser: com.microsoft.clarity.se.a
) : j {
    override fun a(url: String): z<DeepLinkObject> {
        return dataSource.a(url).o {
            deepLinkParser.a(it.deepLink)
        }
    }
}
