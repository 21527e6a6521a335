/*
 * Immutable value that pairs a device ID with a nullable URL and two boolean flags.
 */
package com.lorvotro.domain.entity

data class DebugObject(
    val url: String?,
    val isCustom: Boolean,
    val isFailConfigRequest: Boolean,
    val deviceId: String
)
