package com.lorvotro.data.datasource.systeminfo

import app.connectivity.SystemInfoDataSource

/**
 * The system-info source the data layer's repository takes (it reads it as a SystemInfoDataSource): the device's
 * source, handed on.
 */
class SmartSystemInfoDataSource(private val dataSource: SystemInfoDataSource) : SystemInfoMarker,
    SystemInfoDataSource by dataSource
