package tracking

import com.lorvotro.analytics.base.AnalyticsTracker

/**
 * A tracker that sends every event wrapped in its own base fields. Only such trackers get the
 * detailed parameter maps; the others get an empty map or only the fixed entries.
 */
interface WrappedEventTracker : AnalyticsTracker

/** True for a [WrappedEventTracker]; callers read it as a property or call it. */
val AnalyticsTracker.isWrappedEvent: Boolean
    @JvmName("isWrappedEventTracker") get() = this is WrappedEventTracker

fun AnalyticsTracker.isWrappedEvent(): Boolean = this is WrappedEventTracker
