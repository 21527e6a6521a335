package app.analytics.properties

import com.lorvotro.analytics.base.EventDescriptor
import com.lorvotro.analytics.base.AnalyticsTracker
import compose.ComposeHelper

// The index selects which event this instance describes.
class IndexedAnalyticsProperty(private val index: Int) : EventDescriptor {
  /**
   * Named indexes follow their callers (post-ad back, phone gallery back); indexes 0..19 no code
   * sends take the slot no table names. Every other index, including negatives, yields a null
   * name, though session is still read.
   */
  override fun name(provider: AnalyticsTracker): String? {
    return when (index) {
      0 -> provider.session.thirdUntrackedEvent()
      1 -> provider.session.postBackClick()
      2 -> provider.session.thirdUntrackedEvent()
      3 -> provider.session.thirdUntrackedEvent()
      4 -> provider.session.thirdUntrackedEvent()
      5 -> provider.session.thirdUntrackedEvent()
      6 -> provider.session.thirdUntrackedEvent()
      7 -> provider.session.thirdUntrackedEvent()
      8 -> provider.session.thirdUntrackedEvent()
      9 -> provider.session.thirdUntrackedEvent()
      10 -> provider.session.postGalleryPageIconBack()
      11 -> provider.session.thirdUntrackedEvent()
      12 -> provider.session.thirdUntrackedEvent()
      13 -> provider.session.thirdUntrackedEvent()
      14 -> provider.session.thirdUntrackedEvent()
      15 -> provider.session.thirdUntrackedEvent()
      16 -> provider.session.thirdUntrackedEvent()
      17 -> provider.session.thirdUntrackedEvent()
      18 -> provider.session.thirdUntrackedEvent()
      19 -> provider.session.thirdUntrackedEvent()
      20 -> { provider.session; null }
      21 -> { provider.session; null }
      22 -> { provider.session; null }
      23 -> { provider.session; null }
      24 -> { provider.session; null }
      25 -> { provider.session; null }
      26 -> { provider.session; null }
      27 -> { provider.session; null }
      28 -> { provider.session; null }
      else -> { provider.session; null }
    }
  }

  /**
   * Named events send no parameters. Any index outside 0..19 gets ComposeHelper.newEventMap(), so index
   * 25 gives a null name with that map.
   */
  override fun parameters(provider: AnalyticsTracker): Map<String, Any?> = when (index) {
    in 0..19 -> emptyMap()
    in 20..28 -> ComposeHelper.newEventMap(provider, "provider")
    else -> ComposeHelper.newEventMap(provider, "provider")
  }
}
