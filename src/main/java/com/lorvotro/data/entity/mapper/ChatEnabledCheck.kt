/*
 * Chat counts as enabled only when the config flag is true; a missing flag counts as false.
 */
package com.lorvotro.data.entity.mapper

import com.lorvotro.data.entity.model.remote.staticdata.config.ConfigHolder

fun ConfigHolder.calculateChatEnabled(): Boolean {
    return this.config.features?.isChatEnabled ?: false
}
