package analytics.properties

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

// kind 0: a native ad on the home list is opened, any other kind: it is shown
class ItemPositionAnalytics(
	private val title: String,
	private val id: String,
	private val position: Int,
	private val kind: Int
) : EventDescriptor {

	override fun name(provider: AnalyticsTracker): String? {
		return when (kind) {
			0 -> provider.getSession().marketingNativeAdsOpen()
			else -> provider.getSession().marketingNativeAdsView()
		}
	}

	/**
	 * Both kinds send the same three parameters; only the event name differs.
	 */
	override fun parameters(provider: AnalyticsTracker): Map<String, Any?> =
		mutableMapOf("title" to title, "id" to id, "position" to position)

}
