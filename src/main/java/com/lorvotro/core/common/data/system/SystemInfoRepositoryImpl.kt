package com.lorvotro.core.common.data.system

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import app.connectivity.NetworkMonitor
import app.connectivity.SystemInfoDataSource
import com.lorvotro.core.common.domain.repository.SystemInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class SystemInfoRepositoryImpl @Inject constructor(
    val systemInfoDataSource: SystemInfoDataSource
) : SystemInfoRepository {
    override fun inNetworkAvailable(): Flow<Boolean> {
        // Requires the injected source to be SystemInfoDataSourceImpl; any other implementation
        // makes this cast throw.
        val application = (systemInfoDataSource as SystemInfoDataSourceImpl).application
        // Serializes changes to the shared NetworkMonitor state when several callers subscribe at
        // once.
        synchronized(NetworkMonitor.lock) {
            // Newer platforms get updates from a network callback; older ones report the current state once.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                NetworkMonitor.register(application)
            } else {
                val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                NetworkMonitor.connectivityManager = manager
                val info = NetworkMonitor.connectivityManager?.activeNetworkInfo
                // trySend never suspends; the conflated channel keeps the latest status until it
                // is received.
                NetworkMonitor.networkChannel.trySend(info != null)
            }
        }
        // receiveAsFlow hands each value to only one collector, so concurrent collectors split the
        // updates.
        return NetworkMonitor.networkChannel.receiveAsFlow()
    }
}
