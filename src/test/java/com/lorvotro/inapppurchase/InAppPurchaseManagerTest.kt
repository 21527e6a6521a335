package com.lorvotro.inapppurchase

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InAppPurchaseManagerTest {

    @Test
    fun theStoreStandInAnswersUnpaidAndHoldsNoPurchases() {
        val manager = InAppPurchaseManager(InAppPurchaseFragmentHolder(Fragment()))
        val events = mutableListOf<Any?>()

        manager.loadPurchases({ events.add(it) }, { events.add(it) })
        manager.doPurchase("order-token", "12", Robolectric.buildActivity(FragmentActivity::class.java).get(),
            onSucceed = { events.add("paid") }, onCancel = { events.add("cancelled:$it") })

        assertEquals(listOf(emptyList<Any>(), "cancelled:order-token"), events)
    }
}
