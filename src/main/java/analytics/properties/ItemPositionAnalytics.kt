package analytics.properties

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

// kind 0: home post, any other kind: recent home post
class ItemPositionAnalytics(
	private val itemTitle: String,
	private val itemId: String,
	private val position: Int,
	private val kind: Int
) : EventDescriptor {

	override fun name(provider: AnalyticsTracker): String {
		return when (kind) {
			0 -> provider.getSession().eventHomePostClicked()
			else -> provider.getSession().eventRecentHomePostClicked()
		}
	}

	/**
	 * Both kinds send the same three parameters; only the event name differs.
	 */
	override fun parameters(provider: AnalyticsTracker): Map<String, Any?> {
		return when (kind) {
			0 -> mutableMapOf<String, Any?>().apply {
				provider.getKeys().run {
					put(title, itemTitle)
					put(id, itemId)
					// The qualifier is required because inside run, position resolves to the key
					// name, not this item's index.
					put(position, this@ItemPositionAnalytics.position)
				}
			}

			else -> mutableMapOf<String, Any?>().apply {
				provider.getKeys().run {
					put(title, itemTitle)
					put(id, itemId)
					put(position, this@ItemPositionAnalytics.position)
				}
			}
		}
	}

}
