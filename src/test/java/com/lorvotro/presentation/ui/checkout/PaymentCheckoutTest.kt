/*
 * Tests package and paid-feature checkout in two ways. The first builds PaymentCheckoutViewModel
 * alone, from real use cases over Proxy repositories: only the packages repository answers, for
 * gateways and coupon checks, and every other call never completes. The second opens the real
 * PaymentCheckoutFragment the way the packages screen does, against an ApiServer. The view-model
 * tests set prices directly, then trace the payable amount, the gateway request built from it and
 * the coupon flow through the recorded calls. The screen tests read the price rows, tap gateways
 * and the pay button, then check navigation and the store events the server recorded.
 */
package com.lorvotro.presentation.ui.checkout

import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.core.common.general.extension.formatNumber
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue
import com.lorvotro.presentation.nav.idle
import com.lorvotro.presentation.nav.open
import com.lorvotro.presentation.nav.screen
import com.lorvotro.presentation.nav.startApp
import com.lorvotro.presentation.ui.checkout.view.PaymentCheckoutFragment
import app.injection.GetZaldefenPaymentGatewaysUseCase
import app.injection.SendSelectedBradaVelUseCase
import app.rx.SingleTransformerBase
import app.usecase.packages.LormeDorCouponUseCase
import app.usecase.packages.LormeDorGatewaysUseCase
import app.usecase.packages.PackageStatusUseCase
import app.usecase.packages.PaymentOrderUseCase
import app.usecase7.CancelStatusUseCase
import app.usecase7.VerifyPurchasesUseCase
import chat.factories.PairRequestUseCase
import com.lorvotro.domain.entity.checkout.GatewayDataObject
import com.lorvotro.domain.entity.checkout.GatewayObject
import com.lorvotro.domain.entity.checkout.LormeDorGatewaysRequestObject
import com.lorvotro.domain.entity.lormedor.PrineViaObject
import com.lorvotro.domain.entity.lormedor.coupon.LormeDorCouponObject
import com.lorvotro.domain.entity.zaldefen.SelectedZaldeFenObject
import com.lorvotro.inapppurchase.InAppPurchaseFragmentHolder
import com.lorvotro.inapppurchase.InAppPurchaseManager
import com.lorvotro.presentation.ui.checkout.viewmodel.PaymentCheckoutViewModel
import io.reactivex.Single
import io.reactivex.SingleSource
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import repositories.InAppPurchaseRepository
import repository.ChatSession
import repository.OnlinePackageRepository
import stubs.server.ApiServer

/** Package checkout: the payable price, the gateways offered for it and the coupon check. */
@RunWith(RobolectricTestRunner::class)
class PaymentCheckoutTest {

    /**
     * Hands each Single back untouched, so this transformer adds no scheduler switching to the use
     * cases.
     */
    private val singles = object : SingleTransformerBase() {
        override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
    }

    /**
     * Sends every interface call to answer by method name; Java's Proxy passes null args for a
     * method without parameters.
     */
    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) })

    private val card = GatewayObject("", "Card", "bank", null, "card", null)
    /**
     * Each packages-repository call, recorded as its name and its first argument.
     */
    private val calls = mutableListOf<Pair<String, Any?>>()

    /**
     * Only getGateways and checkCouponCode answer; any other call on any of these repositories is
     * a Single that never emits. The selected package is gold at 100000.
     */
    private fun viewModel(): PaymentCheckoutViewModel {
        val packages = proxy(OnlinePackageRepository::class.java) { name, args ->
            calls += name to args?.firstOrNull()
            when (name) {
                "getGateways" -> Single.just(GatewayDataObject(listOf(card)))
                "checkCouponCode" -> Single.just(LormeDorCouponObject.Response("ok", true, null))
                else -> Single.never<Any>()
            }
        }
        val session = proxy(ChatSession::class.java) { _, _ -> Single.never<Any>() }
        val purchases = proxy(InAppPurchaseRepository::class.java) { _, _ -> Single.never<Any>() }
        return PaymentCheckoutViewModel(
            VerifyPurchasesUseCase(purchases, singles), CancelStatusUseCase(purchases, singles),
            InAppPurchaseManager(InAppPurchaseFragmentHolder(Fragment())), LormeDorCouponUseCase(packages, singles),
            PairRequestUseCase(session, singles), PackageStatusUseCase(packages, singles), PaymentOrderUseCase(packages, singles),
            GetZaldefenPaymentGatewaysUseCase(session, singles), LormeDorGatewaysUseCase(packages, singles),
            SendSelectedBradaVelUseCase(session, singles)
        ).apply { selectedPackage = PrineViaObject("gold", "Gold", null, 100000, null, null, emptyList()) }
    }

    @Test
    fun payableIsBaseLessDeductionPlusTaxAndItsGatewaysAreAskedForThatAmount() {
        val viewModel = viewModel()
        var payable = 0L
        var gateways: GatewayDataObject? = null
        // observeForever keeps both live data observed with no lifecycle owner, so their latest
        // values land in the locals.
        viewModel.payableAmount.observeForever { payable = it }
        viewModel.gatewaysState.observeForever { gateways = it }
        viewModel.basePrice = 100000
        viewModel.deduction = 20000
        viewModel.discountRate = 0.09
        viewModel.refreshGateways()
        shadowOf(Looper.getMainLooper()).idle()

        // The derivation is (100000 − 20000) × 1.09 = 87200: the deduction comes off the base
        // before the rate set in discountRate is added on.
        assertEquals(87200L, payable)
        assertEquals(listOf(card), gateways!!.gateways)
        // Exactly one gateway request must be sent, for that 87200 total, the selected package's
        // id and an empty coupon code.
        val request = calls.single { it.first == "getGateways" }.second as LormeDorGatewaysRequestObject
        assertEquals(87200L, request.totalPrice)
        assertEquals("gold", request.packageId)
        assertEquals("", request.couponCode)
    }

    @Test
    fun aPackageWithoutVatAfterOneWithVatPaysItsBasePrice() {
        val viewModel = viewModel()
        viewModel.onApplySelectedPackage(PrineViaObject("gold", "Gold", null, 100000, null, null, emptyList()).apply { vat = 0.09 })
        // The second package has no VAT set, so the first one's 0.09 must not carry over: it pays
        // its 50000 with no discount.
        viewModel.onApplySelectedPackage(PrineViaObject("silver", "Silver", null, 50000, null, null, emptyList()))
        assertEquals(50000L, viewModel.payablePrice)
        assertEquals(0L, viewModel.discountAmount.toLong())
    }

    @Test
    fun nothingToPayOffersOnlyTheEmptyGatewayWithoutAskingTheServer() {
        val viewModel = viewModel()
        var gateways: GatewayDataObject? = null
        viewModel.gatewaysState.observeForever { gateways = it }
        // 5000 − 5000 leaves nothing to pay.
        viewModel.basePrice = 5000
        viewModel.deduction = 5000
        viewModel.refreshGateways()

        // Only EMPTY_GATEWAY is offered and preselected at index 0, and the empty calls list shows
        // the server was never asked; no idle is needed, since nothing is sent.
        assertEquals(listOf(PaymentCheckoutViewModel.EMPTY_GATEWAY), gateways!!.gateways)
        assertEquals(0, viewModel.selectedGatewayIndex)
        assertEquals(emptyList<Pair<String, Any?>>(), calls)
    }

    @Test
    fun anAcceptedCouponIsSentWithTheNextGatewayRequestAndAnEmptyOneIsNotChecked() {
        val viewModel = viewModel()
        viewModel.basePrice = 100000
        viewModel.payablePrice = 100000
        // An empty code is ignored, with no result and no repository call.
        viewModel.applyCouponCode("")
        assertNull(viewModel.couponCheckResult.value)
        assertEquals(emptyList<Pair<String, Any?>>(), calls)

        viewModel.applyCouponCode("OFF10")
        shadowOf(Looper.getMainLooper()).idle()
        // OFF10 is checked first with the selected package's id; once accepted, the last call is a
        // new gateway request that carries the code.
        assertEquals(LormeDorCouponObject.Request("OFF10", "gold"), calls.first().second)
        assertEquals(true, viewModel.couponCheckResult.value!!.success)
        assertEquals("OFF10", (calls.last().second as LormeDorGatewaysRequestObject).couponCode)
    }

    @Test
    fun screenShowsTheChosenPackagesSummaryGatewaysAndPayAmount() {
        // A fresh server for this test, stopped at its end.
        val server = ApiServer.start(0)
        val host = startApp(server, "09120000001")
        val fragment = openCheckout(host, "lormeDor", "PACKAGE_SELECTED_OBJECT",
            PrineViaObject("gold", "Gold", null, 100000, null, null, emptyList()).apply { vat = 0.09 })
        val checkout = fragment.viewModel
        val root = fragment.requireView()
        fun text(id: Int) = root.findViewById<TextView>(id)!!.text.toString()

        // 100000 plus 9% VAT (9000) gives the 109000 total, and each value is compared in
        // formatNumber's format.
        assertEquals(100000L.formatNumber(), text(R.id.paymentCheckoutPriceValue))
        assertEquals(9000L.formatNumber(), text(R.id.paymentCheckoutVatValue))
        assertEquals(109000L.formatNumber(), text(R.id.paymentCheckoutTotalValue))
        val ways = root.findViewById<RecyclerView>(R.id.paymentCheckoutWaysRecyclerView)!!
        // Measuring and laying out the list creates its rows, which getChildAt needs.
        ways.measure(600, 2000); ways.layout(0, 0, 600, 2000)
        // The stand-in server's three gateways.
        assertEquals(3, ways.adapter!!.itemCount)
        // A tapped gateway is the one the order is sent with.
        ways.getChildAt(0).performClick()
        // The first row selects the card gateway: it is marked selected, and the pay button is
        // enabled and labelled with the 109000 total.
        assertEquals("card", checkout.gatewayName)
        assertEquals(true, checkout.selectedGateway!!.state)
        assertEquals(true, root.findViewById<TextView>(R.id.payButton)!!.isEnabled)
        assertEquals(fragment.getString(R.string.checkout_pay_price, 109000L.formatNumber()), text(R.id.payButton))
        // Paying: the stand-in server leaves the order unpaid, and the screen shows its answer's message.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // past the button's 1 s debounce
        root.findViewById<TextView>(R.id.payButton)!!.performClick()
        val unpaid = "Payment is not available; the order stays unpaid."
        // Polls for up to ten idles until the message appears.
        repeat(10) { if (unpaid !in texts(fragment.requireActivity().window.decorView)) idle() } // the answer may come late under load
        assertTrue(texts(fragment.requireActivity().window.decorView).contains(unpaid))
        // Paying through the app store: the purchase goes to the store, which no store answers here, so the order's
        // payload is reported as not paid and the checkout closes back to the packages.
        ways.getChildAt(2).performClick()
        // The third row selects the market gateway.
        assertEquals("market", checkout.gatewayName)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        root.findViewById<TextView>(R.id.payButton)!!.performClick()
        idle()
        // Reflection reads the server's private store: its inbox of received events, and the token
        // of the last order placed.
        val store = ApiServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(server)
        val inbox = store.javaClass.getDeclaredField("inbox").apply { isAccessible = true }.get(store) as List<*>
        val token = (store.javaClass.getDeclaredField("orders").apply { isAccessible = true }.get(store) as List<*>).last()
            .let { o -> o!!.javaClass.getDeclaredField("token").apply { isAccessible = true }.get(o) as String }
        // The last event must be purchaseFailed with a body that carries that order's token, and
        // the app must be back on packagesFragment.
        assertEquals("purchaseFailed", (inbox.last() as com.google.gson.JsonObject).get("kind").asString)
        assertTrue((inbox.last() as com.google.gson.JsonObject).get("body").toString().contains(token))
        assertEquals(R.id.packagesFragment, host.navController.currentDestination!!.id)
        server.stop()
    }

    /** Paid features' checkout: a code the server accepts for the listing is applied ("Remove" offered). */
    @Test
    fun aPaidFeatureCouponTheServerAcceptsIsApplied() {
        val server = ApiServer.start(0)
        // Opened as a zaldeFen payment, with a SelectedZaldeFenObject whose VAT is 0.09 and whose
        // total price is 50000.
        val fragment = openCheckout(startApp(server, "09120000001"), "zaldeFen", "PAID_FEATURE_SELECTED_OBJECT",
            SelectedZaldeFenObject(9001L, emptyList(), "", null, null, null, flavor = "main", type = "zaldeFen", vat = 0.09, totalPrice = 50000.0))
        val root = fragment.requireView()
        root.findViewById<android.widget.EditText>(2131362881)!!.setText("WELCOME10")
        root.findViewById<android.view.View>(2131362879)!!.performClick()
        idle()
        assertEquals(true, fragment.viewModel.couponCheckResult.value?.success)
        // An accepted code is shown with a Remove action, matched in any letter case.
        assertTrue(texts(root).any { it.equals("Remove", ignoreCase = true) })
        server.stop()
    }

    /** A percent coupon's discount row shows the amount it takes off the package's price (10 % of 350,000), and the total is that much less. */
    @Test
    fun aPercentCouponsDiscountRowShowsItsAmountTakenOffTheTotal() {
        val server = ApiServer.start(0)
        val fragment = openCheckout(startApp(server, "09120000001"), "lormeDor", "PACKAGE_SELECTED_OBJECT",
            PrineViaObject("starter", "Starter pack", null, 400000, 350000, 12, emptyList()))
        val root = fragment.requireView()
        root.findViewById<android.widget.EditText>(2131362881)!!.setText("WELCOME10")
        root.findViewById<android.view.View>(2131362879)!!.performClick()
        idle()
        // The total is 350000 less the 35000 shown in the discount row, which is 315000.
        assertEquals(35000L.formatNumber(), root.findViewById<TextView>(R.id.paymentCheckoutDiscountValue)!!.text.toString())
        assertEquals(315000L.formatNumber(), root.findViewById<TextView>(R.id.paymentCheckoutTotalValue)!!.text.toString())
        server.stop()
    }

    /** What the packages and paid-features screens' pay buttons do: the chosen item for checkout, then checkout's deep link. */
    private fun openCheckout(host: androidx.navigation.fragment.NavHostFragment, type: String, key: String, value: java.io.Serializable): PaymentCheckoutFragment {
        // Both values go onto packagesFragment's current back-stack entry before checkout is
        // navigated to over it.
        host.open(R.id.packagesFragment).apply {
            setCurrentBackStackValue("PAYMENT_TYPE", type)
            setCurrentBackStackValue(key, value)
        }
        host.navController.navigate(Uri.parse("android-app://com.lorvotro.mobile/PaymentCheckoutFragment"))
        idle()
        // After the deep link, the host's current screen must be the checkout fragment.
        return host.screen as PaymentCheckoutFragment
    }

    /**
     * Walks the view tree depth first, in child order, collecting the text of every TextView;
     * visibility is not checked, so hidden texts are included.
     */
    private fun texts(v: android.view.View): List<String> = (if (v is TextView) listOf(v.text.toString()) else emptyList()) +
        ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
}
