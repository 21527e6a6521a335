package analytics.event

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * index selects one of 29 session event names (0 to 28); any other value, including a negative
 * one, falls back to defaultIndexedEvent.
 */
class IndexedEventProvider(private val index: Int) : EventDescriptor {
    override fun name(provider: AnalyticsTracker): String =
        when (index) {
            0 -> provider.getSession().indexedEvent0()
            1 -> provider.getSession().indexedEvent1()
            2 -> provider.getSession().indexedEvent2()
            3 -> provider.getSession().indexedEvent3()
            4 -> provider.getSession().indexedEvent4()
            5 -> provider.getSession().indexedEvent5()
            6 -> provider.getSession().indexedEvent6()
            7 -> provider.getSession().indexedEvent7()
            8 -> provider.getSession().indexedEvent8()
            9 -> provider.getSession().indexedEvent9()
            10 -> provider.getSession().indexedEvent10()
            11 -> provider.getSession().indexedEvent11()
            12 -> provider.getSession().indexedEvent12()
            13 -> provider.getSession().indexedEvent13()
            14 -> provider.getSession().indexedEvent14()
            15 -> provider.getSession().indexedEvent15()
            16 -> provider.getSession().indexedEvent16()
            17 -> provider.getSession().indexedEvent17()
            18 -> provider.getSession().indexedEvent18()
            19 -> provider.getSession().indexedEvent19()
            20 -> provider.getSession().indexedEvent20()
            21 -> provider.getSession().indexedEvent21()
            22 -> provider.getSession().indexedEvent22()
            23 -> provider.getSession().indexedEvent23()
            24 -> provider.getSession().indexedEvent24()
            25 -> provider.getSession().indexedEvent25()
            26 -> provider.getSession().indexedEvent26()
            27 -> provider.getSession().indexedEvent27()
            28 -> provider.getSession().indexedEvent28()
            else -> provider.getSession().defaultIndexedEvent()
        }

    /**
     * Parameters follow the same index. Index 1 returns null rather than an empty map, so callers
     * must accept a null result. Indexes 9 to 13 and 26 to 28 return a fresh mutable map. Every
     * other index, in range or not, returns an empty map. None of them carries any entries.
     */
    override fun parameters(provider: AnalyticsTracker): Map<String, Any>? =
        when (index) {
            0 -> emptyMap()
            1 -> null
            2 -> emptyMap()
            3 -> emptyMap()
            4 -> emptyMap()
            5 -> emptyMap()
            6 -> emptyMap()
            7 -> emptyMap()
            8 -> emptyMap()
            9 -> mutableMapOf()
            10 -> mutableMapOf()
            11 -> mutableMapOf()
            12 -> mutableMapOf()
            13 -> mutableMapOf()
            14 -> emptyMap()
            15 -> emptyMap()
            16 -> emptyMap()
            17 -> emptyMap()
            18 -> emptyMap()
            19 -> emptyMap()
            20 -> emptyMap()
            21 -> emptyMap()
            22 -> emptyMap()
            23 -> emptyMap()
            24 -> emptyMap()
            25 -> emptyMap()
            26 -> mutableMapOf()
            27 -> mutableMapOf()
            28 -> mutableMapOf()
            else -> emptyMap()
        }
}
