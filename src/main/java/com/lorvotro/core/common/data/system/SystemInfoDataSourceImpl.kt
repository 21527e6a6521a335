package com.lorvotro.core.common.data.system

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import app.connectivity.SystemInfoDataSource
import io.reactivex.Single
import javax.inject.Inject

/**
 * SystemInfoRepositoryImpl casts to this type to read the Application.
 */
class SystemInfoDataSourceImpl @Inject constructor(
    val application: Application
) : SystemInfoDataSource {

    /**
     * The type name of the active network ("WIFI", "MOBILE" ...), or "NONE" with no active network.
     */
    override fun getNetworkState(): Single<String> = Single.fromCallable {
        (application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .activeNetworkInfo?.typeName ?: "NONE"
    }
}
