/*
 * Constructor-injected SystemInfoRepository2 that keeps its data source private and overrides no
 * members.
 */
package com.lorvotro.data.repository

import com.lorvotro.data.datasource.systeminfo.SystemInfoMarker
import javax.inject.Inject
import repositories.SystemInfoRepository2

class SystemInfoRepositoryImpl2 @Inject constructor(
    private val dataSource: SystemInfoMarker
) : SystemInfoRepository2
