package app.analytics

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

// One descriptor per event kind; the kind selects which provider name is reported.
class ProviderAttribute(val kind: Int) : EventDescriptor {

    override fun name(provider: AnalyticsTracker): String {
        // Kinds 0 to 28 map to the event name of the same number; any other value, negative or 29
        // and up, falls through to eventName29. Names come from the provider passed in, so one
        // kind may report differently per tracker.
        return when (kind) {
            0 -> provider.eventNames().eventName0()
            1 -> provider.eventNames().eventName1()
            2 -> provider.eventNames().eventName2()
            3 -> provider.eventNames().eventName3()
            4 -> provider.eventNames().eventName4()
            5 -> provider.eventNames().eventName5()
            6 -> provider.eventNames().eventName6()
            7 -> provider.eventNames().eventName7()
            8 -> provider.eventNames().eventName8()
            9 -> provider.eventNames().eventName9()
            10 -> provider.eventNames().eventName10()
            11 -> provider.eventNames().eventName11()
            12 -> provider.eventNames().eventName12()
            13 -> provider.eventNames().eventName13()
            14 -> provider.eventNames().eventName14()
            15 -> provider.eventNames().eventName15()
            16 -> provider.eventNames().eventName16()
            17 -> provider.eventNames().eventName17()
            18 -> provider.eventNames().eventName18()
            19 -> provider.eventNames().eventName19()
            20 -> provider.eventNames().eventName20()
            21 -> provider.eventNames().eventName21()
            22 -> provider.eventNames().eventName22()
            23 -> provider.eventNames().eventName23()
            24 -> provider.eventNames().eventName24()
            25 -> provider.eventNames().eventName25()
            26 -> provider.eventNames().eventName26()
            27 -> provider.eventNames().eventName27()
            28 -> provider.eventNames().eventName28()
            else -> provider.eventNames().eventName29()
        }
    }

    /**
     * These events never carry parameters; the map is always empty.
     */
    override fun parameters(provider: AnalyticsTracker): Map<String, Any> {
        return emptyMap()
    }
}
