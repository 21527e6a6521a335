/*
 * Fetches a deep link for a url through the data source's api and passes errors through the single
 * error mapper. Each result is turned into its domain form with DeepLinkResultMapper and the
 * injected parser.
 */
package com.lorvotro.data.repository

import contracts.DeepLinkRepository
import app.deeplink.data.DeepLinkDataSource
import app.deeplink.data.DeepLinkDataSourceImpl
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase
import parser.DeepLinkParser

class SmartDeepLinkRepository @Inject constructor(
    private val dataSource: DeepLinkDataSource,
    private val deepLinkParser: DeepLinkParser
) : DeepLinkRepository {

    override fun deepLink(url: String) =
        CompletableUseCase.mapSingleErrors((dataSource as DeepLinkDataSourceImpl).api.getDeepLink(url))
            .map { DeepLinkResultMapper(it, deepLinkParser) }
}
