/*
 * True only when features exist and isOverrideChatDNSFromDeviceEnabled is set; null features
 * yields false.
 */
package com.lorvotro.data.network.chat

import com.lorvotro.data.entity.model.remote.staticdata.config.ConfigHolder

internal object OverrideDnsEnabledMapper : (ConfigHolder) -> Boolean {
    override fun invoke(holder: ConfigHolder): Boolean {
        val features = holder.config.features
        return features != null && features.isOverrideChatDNSFromDeviceEnabled
    }
}
