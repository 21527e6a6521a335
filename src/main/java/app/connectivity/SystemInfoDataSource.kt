package app.connectivity

import io.reactivex.Single

/**
 * The device's system information; the network state is one text value.
 */
interface SystemInfoDataSource {
    fun getNetworkState(): Single<String>
}
