package ads.analytics

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor
import compose.ComposeHelper

/**
 * index sets both the session name and whether parameters are sent; both methods are final, so
 * subclasses cannot change this mapping.
 */
open class ProviderFieldEvent(private val index: Int) : EventDescriptor {

    final override fun name(provider: AnalyticsTracker): String? {
        // Indexes 0 to 28 each map to their own session name; any other value, negatives included,
        // falls through to E1.
        return when (index) {
            0 -> provider.session.x2()
            1 -> provider.session.G3()
            2 -> provider.session.S0()
            3 -> provider.session.b()
            4 -> provider.session.r4()
            5 -> provider.session.e3()
            6 -> provider.session.c()
            7 -> provider.session.r()
            8 -> provider.session.F3()
            9 -> provider.session.p2()
            10 -> provider.session.U()
            11 -> provider.session.t2()
            12 -> provider.session.K1()
            13 -> provider.session.w()
            14 -> provider.session.m()
            15 -> provider.session.T3()
            16 -> provider.session.i()
            17 -> provider.session.m1()
            18 -> provider.session.O0()
            19 -> provider.session.B2()
            20 -> provider.session.n4()
            21 -> provider.session.y()
            22 -> provider.session.D2()
            23 -> provider.session.J1()
            24 -> provider.session.F0()
            25 -> provider.session.c0()
            26 -> provider.session.v1()
            27 -> provider.session.P0()
            28 -> provider.session.E4()
            else -> provider.session.E1()
        }
    }

    final override fun parameters(provider: AnalyticsTracker): Map<String, Any?> {
        return when (index) {
            // Only these indexes send the provider event map; every other index sends no
            // parameters.
            1, 2, 3, 12, 25, 26 -> ComposeHelper.newEventMap(provider, "provider")
            else -> emptyMap()
        }
    }
}
