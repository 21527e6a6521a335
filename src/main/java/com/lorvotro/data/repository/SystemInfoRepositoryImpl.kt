package com.lorvotro.data.repository

import app.connectivity.SystemInfoDataSource
import com.lorvotro.data.datasource.systeminfo.SystemInfoMarker
import domain.SystemInfoRepository
import javax.inject.Inject

/**
 * Hands out its data source as the system-info source, so the injected marker must also be a
 * SystemInfoDataSource or the cast throws ClassCastException.
 */
class SystemInfoRepositoryImpl @Inject constructor(
    private val dataSource: SystemInfoMarker
) : SystemInfoRepository {
    override fun getSystemInfoDataSource(): SystemInfoDataSource = dataSource as SystemInfoDataSource
}
