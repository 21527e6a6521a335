/*
 * Constructor-injected ConfigRepository2 holding a static-data source, a config source and an API
 * URL provider, with no members of its own.
 */
package com.lorvotro.data.repository

import com.lorvotro.data.datasource.config.ConfigMarkerA
import com.lorvotro.data.datasource.staticdata.StaticDataMarker
import javax.inject.Inject
import repositories.ConfigRepository2
import app.factory.ApiUrlProvider

class StaticDataRepositoryImpl @Inject constructor(
    val dataSource: StaticDataMarker,
    val dataSourceGetConfig: ConfigMarkerA,
    val urlUtils: ApiUrlProvider
) : ConfigRepository2
