package app.analytics.properties

import com.lorvotro.analytics.base.EventDescriptor
import com.lorvotro.analytics.base.AnalyticsTracker
import eventutil.newEventMap

// The index selects which event this instance describes.
class IndexedAnalyticsProperty(private val index: Int) : EventDescriptor {
  /**
   * Indexes 0..19 map to eventName0..eventName19. Every other index, including negatives, yields a
   * null name, though session is still read.
   */
  override fun name(provider: AnalyticsTracker): String? {
    return when (index) {
      0 -> provider.session.eventName0()
      1 -> provider.session.eventName1()
      2 -> provider.session.eventName2()
      3 -> provider.session.eventName3()
      4 -> provider.session.eventName4()
      5 -> provider.session.eventName5()
      6 -> provider.session.eventName6()
      7 -> provider.session.eventName7()
      8 -> provider.session.eventName8()
      9 -> provider.session.eventName9()
      10 -> provider.session.eventName10()
      11 -> provider.session.eventName11()
      12 -> provider.session.eventName12()
      13 -> provider.session.eventName13()
      14 -> provider.session.eventName14()
      15 -> provider.session.eventName15()
      16 -> provider.session.eventName16()
      17 -> provider.session.eventName17()
      18 -> provider.session.eventName18()
      19 -> provider.session.eventName19()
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
   * Named events send no parameters. Any index outside 0..19 gets provider.newEventMap(), so index
   * 25 gives a null name with that map.
   */
  override fun parameters(provider: AnalyticsTracker): Map<String, Any?> = when (index) {
    in 0..19 -> emptyMap()
    in 20..28 -> provider.newEventMap()
    else -> provider.newEventMap()
  }
}
