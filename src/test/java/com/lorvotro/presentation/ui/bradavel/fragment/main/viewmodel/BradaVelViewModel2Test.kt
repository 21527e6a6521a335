/*
 * Drives BradaVelViewModel2 through real use cases over a stub session. The stub answers the
 * features request at once, and its send, coupon and gateway calls return Single.never, so only
 * loading and selection run. Each test builds the view model, calls updateItems(true) to load the
 * page, then feeds clicks through a PublishSubject passed to observeClicks, or calls
 * updateAllBumpState directly. It then reads the receipt and selection back from the view model's
 * LiveData and fields. The identity transformer keeps every Single on the calling thread, so each
 * assertion sees the state right after the emission that caused it.
 */
package com.lorvotro.presentation.ui.bradavel.fragment.main.viewmodel

import analytics.bump.ItemPriceEvent
import analytics.bump.TypedEvent
import analytics2.AnalyticsEventNames
import app.injection.GetBradaVelUseCase
import app.injection.SendSelectedBradaVelUseCase
import app.rx.SingleTransformerBase
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.domain.entity.checkout.ZaldefenGatewaysRequestObject
import com.lorvotro.domain.entity.zaldefen.BumpItemObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenGroupObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenItemObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenPaymentObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenRequestObject
import com.lorvotro.domain.entity.zaldefen.coupon.CouponCodeCheckObject
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.subjects.PublishSubject
import app.zaldefen.ZaldeFenOptionAction
import com.lorvotro.domain.entity.zaldefen.ZaldeFenOptionObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import presentation.zaldefen.adapter.ZaldeFenCheckItem
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.ChatSession

/** The features page: paid items add their price to the receipt, free ones only join the selection. */
@RunWith(RobolectricTestRunner::class)
class BradaVelViewModel2Test {

    /**
     * Builds a feature item whose key is formed from its id ("key5" for id 5), with the given
     * price and remaining count; every other constructor argument is the same for all items.
     */
    private fun item(id: Int, price: Long, remaining: Int) = ZaldeFenItemObject(
        id, "t", "d", null, null, price, 0, null, null, "key$id", null, null, null, true, true, true, remaining
    )

    /** The view model over a session whose features page has one empty group and a base price of 9. */
    private fun viewModel(): BradaVelViewModel2 {
        // Returns each Single unchanged, with no scheduler switch, so the use cases emit
        // synchronously inside the test call.
        val singles = object : SingleTransformerBase() {
            override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
        }
        // Only getBradaVel answers; the other three calls return Single.never, so reaching them
        // would make a test see nothing rather than fail.
        val session = object : ChatSession {
            override fun getBradaVel(request: ZaldeFenRequestObject): Any =
                Single.just(ZaldeFenObject(null, 9.0, null, null, listOf(ZaldeFenGroupObject(null, null, null, "g"))))
            override fun sendSelectedBradaVel(pair: Pair<String, ZaldeFenPaymentObject.Request>): Any = Single.never<Any>()
            override fun checkCouponCode(pair: Pair<Long, CouponCodeCheckObject.Request>): Any = Single.never<Any>()
            override fun getGateways(param: ZaldefenGatewaysRequestObject): Any = Single.never<Any>()
        }
        return BradaVelViewModel2(GetBradaVelUseCase(session, singles), SendSelectedBradaVelUseCase(session, singles))
    }

    @Test
    fun paidItemsArePricedFreeItemsAreNotAndEventsUseThePaidFeatureNames() {
        val viewModel = viewModel()
        // The subject must be handed to observeClicks before any onNext, since a PublishSubject
        // does not replay earlier items to a later subscriber.
        val clicks = PublishSubject.create<ZaldeFenActionType>()
        viewModel.observeClicks(clicks)
        // Loads the page; with the synchronous transformer the base price and group list are
        // already set when this returns.
        viewModel.updateItems(true)
        assertEquals(9.0, viewModel.basePrice)
        assertEquals(1, viewModel.zaldeFenGroupsLiveData.value?.size)

        // Items 5 and 6 cost 5000 and 3000 with remaining 0; item 7 costs 900 with remaining 2.
        clicks.onNext(ZaldeFenActionType.ClickZaldeFenItem(item(5, 5000, 0)))
        clicks.onNext(ZaldeFenActionType.ClickZaldeFenItem(item(6, 3000, 0)))
        clicks.onNext(ZaldeFenActionType.ClickZaldeFenItem(item(7, 900, 2)))
        // 8000 = 5000 + 3000: item 7's 900 is left out of the total although it counts among the
        // three selected items, and the base price of 9 is not in the total either.
        assertEquals(8000.0, viewModel.paymentReceiptLiveData.value?.totalPrice)
        assertEquals(3, viewModel.selectedItems.size)

        // Its key lookups return a fresh AnalyticsEventNames and its tracking calls do nothing,
        // which is enough for the events to build their names and parameters.
        val tracker = object : AnalyticsTracker {
            override fun getKeys() = AnalyticsEventNames()
            override fun getSession() = AnalyticsEventNames()
            override fun setUserProperty(name: String, value: String) {}
            override fun trackEvent(name: String, params: Map<*, *>?) = Unit
        }
        // With key "key5" and count 3, TypedEvent gives a fixed name and a single parameter, the
        // key under "item".
        assertEquals("paid_feature_card_select", TypedEvent("key5", 3).name(tracker))
        assertEquals(mapOf("item" to "key5"), TypedEvent("key5", 3).parameters(tracker))
        // ItemPriceEvent's name is the key formatted into the zaldeFen format, and it carries no
        // parameters.
        assertEquals(AnalyticsEventNames().zaldeFenFormat().format("key5"), ItemPriceEvent("key5", 5000).name(tracker))
        assertEquals(emptyMap<String, Any>(), ItemPriceEvent("key5", 5000).parameters(tracker))
    }

    @Test
    fun aReloadDropsTheChosenBumpWithItsPrice() {
        val viewModel = viewModel()
        viewModel.updateItems(true)
        // Choosing bump 8, priced 4000, puts 4000 on the receipt while no feature is selected.
        viewModel.updateAllBumpState(BumpItemObject(8, "t", "d", 4000, "bump8", null, true, null, null, true, 0))
        assertEquals(4000.0, viewModel.paymentReceiptLiveData.value?.totalPrice)

        // A second load clears the chosen bump, so the total falls back to 0 and the built request
        // has no bumpItem.
        viewModel.updateItems(true)
        assertEquals(0.0, viewModel.paymentReceiptLiveData.value?.totalPrice)
        assertNull(viewModel.buildSelectedZaldeFen().bumpItem)
    }

    @Test
    fun aFeatureWithOptionsOpensItsSheetAndThePickedOptionPricesIt() {
        val singles = object : SingleTransformerBase() {
            override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
        }
        // Option 31 costs 7000 and is tied to feature 3 through zaldeFenId.
        val option = ZaldeFenOptionObject(31, "7 days", null, 7000, "k31", null, null, null, null).apply { zaldeFenId = 3 }
        // Feature 3 itself costs 0, so any price on the receipt can only come from its option.
        val featured = item(3, 0, 0).apply { options = listOf(option) }
        val session = object : ChatSession {
            override fun getBradaVel(request: ZaldeFenRequestObject): Any =
                Single.just(ZaldeFenObject(null, 9.0, null, null, listOf(ZaldeFenGroupObject(null, listOf(featured), null, "g"))))
            override fun sendSelectedBradaVel(pair: Pair<String, ZaldeFenPaymentObject.Request>): Any = Single.never<Any>()
            override fun checkCouponCode(pair: Pair<Long, CouponCodeCheckObject.Request>): Any = Single.never<Any>()
            override fun getGateways(param: ZaldefenGatewaysRequestObject): Any = Single.never<Any>()
        }
        val viewModel = BradaVelViewModel2(GetBradaVelUseCase(session, singles), SendSelectedBradaVelUseCase(session, singles))
        // Typed as Any because this test sends both a check item and an option action through the
        // same stream.
        val clicks = PublishSubject.create<Any>()
        viewModel.observeClicks(clicks)
        viewModel.updateItems(true)

        val check = ZaldeFenCheckItem(featured)
        // A check-item click on a feature with options posts that same check item to
        // bradaVelLiveData and prices nothing yet.
        clicks.onNext(check)
        assertSame(check, viewModel.bradaVelLiveData.value)
        assertEquals(0.0, viewModel.paymentReceiptLiveData.value?.totalPrice)
        // Picking the option adds its 7000, and the selection holds the feature, not the option,
        // exactly once.
        clicks.onNext(ZaldeFenOptionAction(option))
        assertEquals(7000.0, viewModel.paymentReceiptLiveData.value?.totalPrice)
        assertEquals(listOf(featured), viewModel.selectedItems.toList())
    }
}
