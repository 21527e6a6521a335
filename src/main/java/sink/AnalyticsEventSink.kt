package sink

/**
 * Where the Matomo tracker's events go: the analytics module's tracker instance.
 */
interface AnalyticsEventSink {
    fun trackEvent(name: String, params: Map<*, *>?)
}
