package com.lorvotro.core.common.data.system

import android.app.Application
import app.connectivity.SystemInfoDataSource
import javax.inject.Inject

/**
 * SystemInfoRepositoryImpl casts to this type to read the Application.
 */
class SystemInfoDataSourceImpl @Inject constructor(
    val application: Application
) : SystemInfoDataSource
