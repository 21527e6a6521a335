package com.lorvotro.presentation.ui.checkout

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.ViewModelProviderFactory
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.core.common.general.extension.formatNumber
import com.lorvotro.presentation.R
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel
import com.lorvotro.presentation.ui.checkout.view.PaymentCheckoutFragment
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import com.lorvotro.presentation.ui.pres.PresScreensTest
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import org.robolectric.Robolectric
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
import com.lorvotro.domain.entity.inapppurchase.InAppPurchaseCancelStatusObject
import com.lorvotro.domain.entity.lormedor.PaymentOrderObject
import com.lorvotro.domain.entity.lormedor.PrineViaObject
import com.lorvotro.domain.entity.lormedor.coupon.LormeDorCouponObject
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
import repositories.InAppPurchaseRepository
import repository.ChatSession
import repository.OnlinePackageRepository

/** Package checkout: the payable price, the gateways offered for it and the coupon check. */
@RunWith(RobolectricTestRunner::class)
class PaymentCheckoutTest {

    private val singles = object : SingleTransformerBase() {
        override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
    }

    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) })

    private val card = GatewayObject("", "Card", "bank", null, "card", null)
    private val calls = mutableListOf<Pair<String, Any?>>()

    private fun viewModel(): PaymentCheckoutViewModel {
        val packages = proxy(OnlinePackageRepository::class.java) { name, args ->
            calls += name to args?.firstOrNull()
            when (name) {
                "getGateways" -> Single.just(GatewayDataObject(listOf(card)))
                "checkCouponCode" -> Single.just(LormeDorCouponObject.Response("ok", true, null))
                "submitLormeDorOrder" -> Single.just(PaymentOrderObject.Response(null, null, true, null, "tok", "in-app", null, null, 7))
                else -> Single.never<Any>()
            }
        }
        val session = proxy(ChatSession::class.java) { _, _ -> Single.never<Any>() }
        val purchases = proxy(InAppPurchaseRepository::class.java) { name, args -> calls += name to args?.firstOrNull(); Single.never<Any>() }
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
        viewModel.payableAmount.observeForever { payable = it }
        viewModel.gatewaysState.observeForever { gateways = it }
        viewModel.basePrice = 100000
        viewModel.deduction = 20000
        viewModel.discountRate = 0.09
        viewModel.refreshGateways()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(87200L, payable)
        assertEquals(listOf(card), gateways!!.gateways)
        val request = calls.single { it.first == "getGateways" }.second as LormeDorGatewaysRequestObject
        assertEquals(87200L, request.totalPrice)
        assertEquals("gold", request.packageId)
        assertEquals("", request.couponCode)
    }

    @Test
    fun nothingToPayOffersOnlyTheEmptyGatewayWithoutAskingTheServer() {
        val viewModel = viewModel()
        var gateways: GatewayDataObject? = null
        viewModel.gatewaysState.observeForever { gateways = it }
        viewModel.basePrice = 5000
        viewModel.deduction = 5000
        viewModel.refreshGateways()

        assertEquals(listOf(PaymentCheckoutViewModel.EMPTY_GATEWAY), gateways!!.gateways)
        assertEquals(0, viewModel.selectedGatewayIndex)
        assertEquals(emptyList<Pair<String, Any?>>(), calls)
    }

    @Test
    fun anAcceptedCouponIsSentWithTheNextGatewayRequestAndAnEmptyOneIsNotChecked() {
        val viewModel = viewModel()
        viewModel.basePrice = 100000
        viewModel.payablePrice = 100000
        viewModel.applyCouponCode("")
        assertNull(viewModel.couponCheckResult.value)
        assertEquals(emptyList<Pair<String, Any?>>(), calls)

        viewModel.applyCouponCode("OFF10")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LormeDorCouponObject.Request("OFF10", "gold"), calls.first().second)
        assertEquals(true, viewModel.couponCheckResult.value!!.success)
        assertEquals("OFF10", (calls.last().second as LormeDorGatewaysRequestObject).couponCode)
    }

    /** Sets what the graph's FragmentInjector2 sets on the checkout screen. */
    class Host : AppCompatActivity(), HasAndroidInjector {
        lateinit var factory: ViewModelProviderFactory
        override fun androidInjector() = AndroidInjector<Any> { target ->
            (target as PaymentCheckoutFragment).analytics = EventDispatcher()
            target.activityContext = this
            target.viewModelProviderFactory = factory
            target.factory = factory
        }
    }

    @Test
    fun screenShowsTheChosenPackagesSummaryGatewaysAndPayAmount() {
        val checkout = viewModel()
        // The screen only hides and shows the activity's bottom bar through MainViewModel.
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        val main = unsafe.allocateInstance(MainViewModel::class.java)
        MainViewModel::class.java.getDeclaredField("visibleState").apply { isAccessible = true }.set(main, MutableLiveData(true))
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.factory = ViewModelProviderFactory(mapOf(
            ChatUnreadCountViewModel::class.java to Provider<ViewModel> { PresScreensTest.unreadCount() },
            MainViewModel::class.java to Provider<ViewModel> { main as ViewModel },
            PaymentCheckoutViewModel::class.java to Provider<ViewModel> { checkout }))
        val fragment = PaymentCheckoutFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        checkout.onApplySelectedPackage(PrineViaObject("gold", "Gold", null, 100000, null, null, emptyList()).apply { vat = 0.09 })
        shadowOf(Looper.getMainLooper()).idle()
        val root = fragment.requireView()
        fun text(id: Int) = root.findViewById<TextView>(id)!!.text.toString()

        assertEquals(100000L.formatNumber(), text(R.id.paymentCheckoutPriceValue))
        assertEquals(9000L.formatNumber(), text(R.id.paymentCheckoutVatValue))
        assertEquals(109000L.formatNumber(), text(R.id.paymentCheckoutTotalValue))
        assertEquals(109000L, (calls.last().second as LormeDorGatewaysRequestObject).totalPrice)
        val ways = root.findViewById<RecyclerView>(R.id.paymentCheckoutWaysRecyclerView)!!
        ways.measure(600, 2000); ways.layout(0, 0, 600, 2000)
        assertEquals(1, ways.adapter!!.itemCount)
        // A tapped gateway is the one the order is sent with.
        ways.getChildAt(0).performClick()
        assertEquals("card", checkout.gatewayName)
        assertEquals(true, card.state)
        assertEquals(true, root.findViewById<TextView>(R.id.payButton)!!.isEnabled)
        assertEquals(activity.getString(R.string.checkout_pay_price, 109000L.formatNumber()), text(R.id.payButton))
        // Paying: the order answers with an in-app purchase, which the store stand-in leaves unpaid,
        // so its token goes back to the server as cancelled.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // past the button's 1 s debounce
        root.findViewById<TextView>(R.id.payButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, calls.any { it.first == "submitLormeDorOrder" })
        assertEquals(InAppPurchaseCancelStatusObject.Request("tok"), calls.last().second)
    }
}
