/*
 * Pairs a dark mode flag with a badge that may be null.
 */
package com.lorvotro.data.entity.model.remote.ad

import com.lorvotro.core.common.data.network.response.SecureBadge

data class DarkModeBadge(
    val isDarkMode: Boolean,
    val badge: SecureBadge?
)
