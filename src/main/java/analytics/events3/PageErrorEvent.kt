/*
 * Reports a page error to analytics. The event name comes from the tracker's session, and the
 * screen, code, message and detail are sent as text.
 */
package analytics.events3

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor
import com.lorvotro.core.common.general.extension.orDefault

class PageErrorEvent(
    val errorMessage: String?,
    val errorDetail: String?,
    val errorCode: Int?,
    val screen: String? = null
) : EventDescriptor {

    override fun name(provider: AnalyticsTracker) = provider.getSession()
        .pageError()

    /**
     * Every value goes through orDefault("n/a"). errorCode is turned into text first, so it can
     * share that default.
     */
    override fun parameters(provider: AnalyticsTracker) = mutableMapOf(
        "currentPage" to screen.orDefault("n/a"),
        "errorCode" to errorCode?.toString().orDefault("n/a"),
        "errorMessage" to errorMessage.orDefault("n/a"),
        "errorDetail" to errorDetail.orDefault("n/a")
    )
}
