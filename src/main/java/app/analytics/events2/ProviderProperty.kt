package app.analytics.events2

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor
import compose.ComposeHelper

// kind selects which of the parameterless events this descriptor stands for
class ProviderProperty(val kind: Int) : EventDescriptor {
    override fun name(provider: AnalyticsTracker): String = with(provider.session) {
        // Kinds 0 to 28 map one-to-one to eventName0..28; negative or larger kinds all fall to
        // eventName29.
        when (kind) {
            0 -> eventName0()
            1 -> eventName1()
            2 -> eventName2()
            3 -> eventName3()
            4 -> eventName4()
            5 -> eventName5()
            6 -> eventName6()
            7 -> eventName7()
            8 -> eventName8()
            9 -> eventName9()
            10 -> eventName10()
            11 -> eventName11()
            12 -> eventName12()
            13 -> eventName13()
            14 -> eventName14()
            15 -> eventName15()
            16 -> eventName16()
            17 -> eventName17()
            18 -> eventName18()
            19 -> eventName19()
            20 -> eventName20()
            21 -> eventName21()
            22 -> eventName22()
            23 -> eventName23()
            24 -> eventName24()
            25 -> eventName25()
            26 -> eventName26()
            27 -> eventName27()
            28 -> eventName28()
            else -> eventName29()
        }
    }

    /**
     * Kinds 0–24, 26 and 27 send an empty map; 25, 28 and every other value send ComposeHelper's
     * event map.
     */
    override fun parameters(provider: AnalyticsTracker): Map<String, Any> = if (kind in 0..24 || kind == 26 || kind == 27) {
        mapOf()
    } else {
        ComposeHelper.newEventMap(provider, "provider")
    }
}
