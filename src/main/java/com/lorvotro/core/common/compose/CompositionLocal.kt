package com.lorvotro.core.common.compose

import androidx.compose.runtime.compositionLocalOf
import com.lorvotro.analytics.base.EventDispatcher

/**
 * Defaults to null, so readers outside a provider get no dispatcher and must handle null.
 */
val LocalAnalytics = compositionLocalOf<EventDispatcher?> { null }
