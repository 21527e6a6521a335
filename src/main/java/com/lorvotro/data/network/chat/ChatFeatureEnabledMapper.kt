/*
 * Decides whether native chat is on: true only when features exist, isChatEnabled is true and
 * isWebChatEnabled is false; null features yields false.
 */
package com.lorvotro.data.network.chat

import com.lorvotro.data.entity.model.remote.staticdata.config.ConfigHolder

internal object ChatFeatureEnabledMapper : (ConfigHolder) -> Boolean {
    override fun invoke(holder: ConfigHolder): Boolean {
        val features = holder.config.features
        return features?.isChatEnabled == true && !features.isWebChatEnabled
    }
}
