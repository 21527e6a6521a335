package com.lorvotro.core.common.compose

import androidx.compose.runtime.compositionLocalOf
import com.lorvotro.analytics.base.EventDispatcher

/**
 * Defaults to null, so readers outside a provider get no dispatcher and must handle null.
 */
val LocalAnalytics = compositionLocalOf<EventDispatcher?> { null }

/** The same locals, under the name the post-listing page reads them by. */
object CompositionLocals {
    val LocalAnalytics = com.lorvotro.core.common.compose.LocalAnalytics
}
