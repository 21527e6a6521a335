/*
 * Hands out the SystemInfoDataSource itself rather than wrapping its calls.
 */
package domain

import app.connectivity.SystemInfoDataSource

interface SystemInfoRepository {
    fun getSystemInfoDataSource(): SystemInfoDataSource
}
