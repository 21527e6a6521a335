/*
 * Prices and pays for a checkout in one of two flows: paid features when zaldeFenPaymentRequest is
 * set, otherwise the selected online package. Each onApplySelected call sets the base price and
 * VAT rate and calls refreshGateways. That method subtracts any coupon deduction, adds VAT,
 * publishes the amount and loads gateways for it. applyCouponCode and resetCoupon change the
 * deduction and reprice the same way. submitOrder then sends the order with the chosen gateway,
 * and paymentOrder tells the screen to open a bank gateway or start an in-app purchase whose
 * result comes back through handleInAppPurchaseResult.
 */
package com.lorvotro.presentation.ui.checkout.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.fragment.app.FragmentManager
import app.usecase7.CancelStatusUseCase
import app.usecase7.VerifyPurchasesUseCase
import com.lorvotro.common.util.BuildFlavor
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.checkout.GatewayDataObject
import com.lorvotro.domain.entity.checkout.GatewayObject
import com.lorvotro.domain.entity.checkout.LormeDorGatewaysRequestObject
import com.lorvotro.domain.entity.checkout.ZaldefenGatewaysRequestObject
import com.lorvotro.domain.entity.inapppurchase.InAppPurchaseCancelStatusObject
import com.lorvotro.domain.entity.inapppurchase.InAppPurchaseObject
import com.lorvotro.domain.entity.lormedor.PaymentModalDetailResponseObject
import com.lorvotro.domain.entity.lormedor.PaymentOrderObject
import com.lorvotro.domain.entity.lormedor.PrineViaObject
import com.lorvotro.domain.entity.lormedor.coupon.LormeDorCouponObject
import com.lorvotro.domain.entity.zaldefen.SelectedZaldeFenObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenPaymentObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenPaymentObject.Response.Companion.map
import com.lorvotro.domain.entity.zaldefen.coupon.CouponCodeCheckObject
import com.lorvotro.domain.entity.zaldefen.coupon.CouponCodeCheckObject.Response.Companion.map
import com.lorvotro.inapppurchase.InAppPurchaseManager
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Observable
import app.usecase.packages.LormeDorCouponUseCase
import app.usecase.packages.LormeDorGatewaysUseCase
import app.usecase.packages.PackageStatusUseCase
import app.usecase.packages.PaymentOrderUseCase
import app.injection.GetZaldefenPaymentGatewaysUseCase
import app.injection.SendSelectedBradaVelUseCase
import chat.factories.PairRequestUseCase
import purchase.PurchaseEntity
import javax.inject.Inject

/**
 * Drives checkout for two flows: paid features when zaldeFenPaymentRequest is set, otherwise an
 * online package from selectedPackage. Coupon checks, repricing, gateway loading and order
 * submission each branch on that.
 */
class PaymentCheckoutViewModel @Inject constructor(
    private val sendPurchaseResultUseCase: VerifyPurchasesUseCase,
    private val sendCancelStatusUseCase: CancelStatusUseCase,
    val inAppPurchaseManager: InAppPurchaseManager,
    private val checkLormeDorCouponCodeUseCase: LormeDorCouponUseCase,
    private val checkZaldeFenCouponCodeUseCase: PairRequestUseCase,
    private val getPaymentModalDetailUseCase: PackageStatusUseCase,
    private val submitLormeDorOrderUseCase: PaymentOrderUseCase,
    private val getZaldefenPaymentGatewaysUseCase: GetZaldefenPaymentGatewaysUseCase,
    private val getLormeDorPaymentGatewaysUseCase: LormeDorGatewaysUseCase,
    private val sendSelectedBradaVelUseCase: SendSelectedBradaVelUseCase
) : BaseViewModel() {

    companion object {
        /**
         * Offered and selected by refreshGateways as the only gateway when the payable amount is
         * zero or less.
         */
        val EMPTY_GATEWAY = GatewayObject("", "", "", "", "", "")
    }

    /**
     * Used only while zaldeFenPaymentRequest is null; the coupon check then requires its code
     * and throws if it is null.
     */
    var selectedPackage: PrineViaObject? = null
    /**
     * Non-null selects the paid-features branch in applyCouponCode, refreshGateways and
     * submitOrder; only onApplySelectedZaldeFen assigns it here.
     */
    var zaldeFenPaymentRequest: ZaldeFenPaymentObject.Request? = null

    /**
     * Holds the VAT rate from the package or request; refreshGateways multiplies the discounted
     * price by it and adds the result.
     */
    var discountRate: Double = 0.0
    /**
     * The VAT amount from the last refreshGateways, before truncation to whole units.
     */
    var discountAmount: Double = 0.0
    /**
     * Coupon discount in whole units, set only by a successful coupon check and cleared by
     * resetCoupon and at the start of each check.
     */
    var deduction = 0L
    var basePrice = 0L
    /**
     * Derived only in refreshGateways; applyCouponCode reads it, so a coupon is refused until a
     * positive price has been computed.
     */
    var payablePrice = 0L
    /**
     * Set by observeClicks, select, or refreshGateways when nothing is payable; submitOrder sends
     * gatewayName, not this object.
     */
    var selectedGateway: GatewayObject? = null

    /**
     * Null means no check or a failed one; only success == true lets appliedCouponCode reach
     * gateway and order requests.
     */
    val couponCheckResult = MutableLiveData<LormeDorCouponObject.Response?>()
    val isLoading = MutableLiveData(false)

    private val paymentModalDetailResult = MutableLiveData<PaymentModalDetailResponseObject>()
    val paymentModalDetail = paymentModalDetailResult.toSingleEvent()

    private val cancelStatusResult = MutableLiveData<Boolean>()
    val cancelStatus: LiveData<Boolean> = cancelStatusResult

    /** The submitted order's answer: its type picks a bank gateway or an in-app purchase. */
    private val paymentOrderResult = MutableLiveData<PaymentOrderObject.Response?>()
    val paymentOrder = paymentOrderResult.toSingleEvent()

    /** Store product bought when the order names no package: the selected package's code. */
    val defaultPackageId: String?
        get() = selectedPackage?.code

    private val gatewaysResult = MutableLiveData<Any>()
    val gateways = gatewaysResult.toSingleEvent()

    private val gatewaysData = MutableLiveData<GatewayDataObject>()
    val gatewaysState = gatewaysData.toSingleEvent()

    /**
     * Set true when a reprice starts and false once the gateway list arrives, fails, or is not
     * needed.
     */
    private val totalPriceResult = MutableLiveData<Boolean>()
    val totalPrice = totalPriceResult.toSingleEvent()

    private val payableAmountResult = MutableLiveData<Long>()
    val payableAmount = payableAmountResult.toSingleEvent()

    /**
     * The last code sent for checking, kept even if that check failed.
     */
    var appliedCouponCode: String = ""
    var platform: String = BuildFlavor.direct.toString()
    var gatewayName: String = BuildFlavor.direct.toString()
    /**
     * -1 means no index chosen; refreshGateways sets 0 only in the nothing-to-pay case.
     */
    var selectedGatewayIndex: Int = -1

    /**
     * Ignores empty codes and non-positive prices by clearing the result, so the screen shows no
     * coupon state.
     */
    fun applyCouponCode(code: String) {
        zaldeFenPaymentRequest?.let {
            if (code.isEmpty() || payablePrice <= 0) {
                couponCheckResult.value = null
                return
            }
            // Cleared before the check; the reprice after a successful check subtracts the
            // coupon's discount instead of an old deduction.
            deduction = 0L
            appliedCouponCode = code
            // The listing id falls back to zero when null.
            checkZaldeFenCouponCodeUseCase.invoke(
                Pair(
                    it.listingId.orZero(),
                    CouponCodeCheckObject.Request(
                        code,
                        it.bumpType.orEmpty(),
                        it.zaldeFenIds.orEmpty()
                    )
                )
            ).handleSingleError()
                .subscribe(
                    {
                        // The paid-features response is mapped into the package flow's response
                        // type so both flows share couponCheckResult.
                        couponCheckResult.value = (it as CouponCodeCheckObject.Response).map()
                        // An unsuccessful answer yields zero deduction through orZero, so the
                        // reprice restores the full price.
                        deduction = couponCheckResult.value?.takeIf { it.success == true }?.data?.discountPrice?.toLong().orZero()
                        // Reprices and reloads gateways, since gateways depend on the amount and
                        // the coupon code.
                        refreshGateways()
                    },
                    { couponCheckResult.value = null }
                ).addDisposable()
        } ?: run {
            if (code.isEmpty() || payablePrice <= 0) {
                couponCheckResult.value = null
                return
            }
            deduction = 0L
            appliedCouponCode = code
            checkLormeDorCouponCodeUseCase.invoke(
                LormeDorCouponObject.Request(code, selectedPackage?.code!!)
            ).handleSingleError()
                .subscribe(
                    {
                        couponCheckResult.value = it as LormeDorCouponObject.Response?
                        deduction = couponCheckResult.value?.takeIf { it.success == true }?.data?.discountPrice?.toLong().orZero()
                        refreshGateways()
                    },
                    { couponCheckResult.value = null }
                ).addDisposable()
        }
    }

    /**
     * The package picked on the previous screen: its pay price is the base price and its VAT the
     * rate added on top; gateways are then loaded for that amount.
     */
    fun onApplySelectedPackage(prineVia: PrineViaObject?) {
        selectedPackage = prineVia
        basePrice = prineVia?.payPrice.orZero()
        discountRate = prineVia?.vat ?: 0.0
        refreshGateways()
    }

    /**
     * The paid features picked on the previous screen, priced from the request's total and VAT.
     */
    fun onApplySelectedZaldeFen(request: ZaldeFenPaymentObject.Request) {
        zaldeFenPaymentRequest = request
        basePrice = request.totalPrice?.toLong() ?: 0L
        discountRate = request.vat ?: 0.0
        refreshGateways()
    }

    /**
     * Clears the loading flag first; errors produce no detail value.
     */
    fun getPaymentModalDetail(orderId: String) {
        resetLoading()
        getPaymentModalDetailUseCase.invoke(orderId)
            .handleSingleError()
            .subscribe(
                { paymentModalDetailResult.value = it as PaymentModalDetailResponseObject? },
                { /* handleSingleError reports it through errorEvent */ }
            ).addDisposable()
    }

    /**
     * Sends the store purchase for verification; on success the order detail is loaded by the
     * purchase's order id, and a null purchase only clears loading.
     */
    fun handleInAppPurchaseResult(purchase: PurchaseEntity?) {
        resetLoading()
        purchase?.apply {
            sendPurchaseResultUseCase.execute(
                listOf(
                    InAppPurchaseObject.Request(
                        token, sku, orderId, developerPayload,
                        originalJson, packageName, purchaseState,
                        purchaseTime, signature, itemType
                    )
                )
            ).subscribe(
                { getPaymentModalDetail(purchase.orderId.orEmpty()) },
                { resetLoading() }
            ).addDisposable()
        }
    }

    fun resetLoading() {
        isLoading.value = false
    }

    /**
     * Each GatewayObject emitted becomes the selected gateway; other click types are ignored.
     */
    fun observeClicks(actions: Observable<Any>) {
        actions.subscribe { action ->
            if (action is GatewayObject) {
                selectedGateway = action
                gatewayName = action.name.orEmpty()
            }
        }.addDisposable()
    }

    /** The pay button's gateway: the one last tapped in the list, when there is one. */
    fun select(gateway: GatewayObject?) {
        gateway?.let { selectedGateway = it; gatewayName = it.name.orEmpty() }
    }

    /**
     * The step after an order's detail: a gateway redirect URL in it is opened as a direct order's
     * gateway (PaymentTypeObserver), unless the storage balance paid the order.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onAdditionalStep(
        useStorageBalance: Boolean, selectedPackage: PrineViaObject?, selectedZaldeFen: SelectedZaldeFenObject?,
        fragmentManager: FragmentManager, redirectUrl: String, recurrent: Boolean
    ) {
        // A storage-balance payment or a missing URL needs no further step.
        if (useStorageBalance || redirectUrl.isEmpty()) return
        // Builds a response carrying redirectUrl with type "direct" so paymentOrder observers
        // treat it like a submitted direct order.
        paymentOrderResult.value = PaymentOrderObject.Response(null, redirectUrl, null, null, null, "direct", null, null, null)
    }

    /** Releases the store's billing connection. */
    fun destroyBazaarIAB() = inAppPurchaseManager.disconnect()

    /**
     * Reports a cancelled in-app purchase by its payload; cancelStatus emits true only after the
     * report succeeds.
     */
    fun onCancelInAppPurchase(payload: String) {
        resetLoading()
        sendCancelStatusUseCase.invoke(InAppPurchaseCancelStatusObject.Request(payload))
            .subscribe(
                { cancelStatusResult.value = true },
                { /* failures are ignored */ }
            ).addDisposable()
    }

    /**
     * Zeroes the deduction before refreshGateways so the price returns to base plus VAT.
     */
    fun resetCoupon() {
        deduction = 0L
        appliedCouponCode = ""
        couponCheckResult.value = null
        refreshGateways()
    }

    /**
     * Sends the paid-features request or the package order, each with gatewayName and the coupon
     * code only if its check succeeded.
     */
    fun submitOrder() {
        zaldeFenPaymentRequest?.let { request ->
            request.couponCode = if (couponCheckResult.value?.success == true) {
                appliedCouponCode
            } else {
                ""
            }
            // The same object as request; the following mutations change the stored request too.
            val freq = zaldeFenPaymentRequest!!
            isLoading.value = true
            freq.gatewayName = gatewayName
            // Both version fields are cleared on every submission.
            freq.externalServiceVersionCode = null
            freq.externalServiceVersionName = null
            sendSelectedBradaVelUseCase.execute(Pair(freq.listingId.toString(), freq))
                .handleSingleError()
                .subscribe(
                    {
                        isLoading.value = false
                        // A response of another type leaves paymentOrder null.
                        paymentOrderResult.value = (it as? ZaldeFenPaymentObject.Response)?.map()
                    },
                    { isLoading.value = false }
                ).addDisposable()
        } ?: run {
            // With no selected package nothing is submitted and loading is not set.
            selectedPackage?.run {
                isLoading.value = true
                submitLormeDorOrderUseCase.invoke(
                    PaymentOrderObject.Request(
                        if (couponCheckResult.value?.success == true) {
                            appliedCouponCode
                        } else {
                            ""
                        },
                        code, platform,
                        adId,
                        null,
                        null,
                        gatewayName
                    )
                ).handleSingleError()
                    .subscribe(
                        {
                            isLoading.value = false
                            paymentOrderResult.value = it as PaymentOrderObject.Response?
                        },
                        { isLoading.value = false }
                    ).addDisposable()
            }
        }
    }

    /**
     * Example: base 100000, deduction 20000, rate 0.09 gives 80000, VAT 7200.0 and payable 87200.
     */
    fun refreshGateways() {
        payablePrice = basePrice
        // A deduction larger than the base is not applied: base 5000 with deduction 8000 stays
        // 5000 before VAT.
        if (basePrice >= deduction) {
            payablePrice -= deduction
        }
        // With a zero or negative rate, discountAmount is zero and nothing is added below.
        discountAmount = if (discountRate > 0.0) {
            payablePrice * discountRate
        } else {
            0.0
        }
        // toLong truncates the VAT, so 7200.9 adds 7200.
        payablePrice += discountAmount.toLong()
        payableAmountResult.value = payablePrice
        totalPriceResult.value = true
        // Zero or negative amounts skip the gateway request entirely.
        if (payablePrice <= 0) {
            // Nothing to pay: only the empty gateway is offered and selected
            val gatewayModel = GatewayDataObject(listOf(EMPTY_GATEWAY))
            selectedGateway = gatewayModel.gateways.first()
            selectedGatewayIndex = 0
            gatewayName = selectedGateway?.name.orEmpty()
            gatewayModel.gateways.forEach {
                it.state = (it.name == selectedGateway?.name)
            }
            gatewaysData.value = gatewayModel
            totalPriceResult.value = false
        } else {
            // The paid-features request carries the listing, feature ids, bump details and the
            // fixed "zaldeFen" tag.
            zaldeFenPaymentRequest?.let { freq ->
                getZaldefenPaymentGatewaysUseCase.invoke(
                    ZaldefenGatewaysRequestObject(
                        payablePrice,
                        "zaldeFen",
                        platform,
                        if (couponCheckResult.value?.success == true) {
                            appliedCouponCode
                        } else {
                            ""
                        },
                        freq.listingId,
                        freq.zaldeFenIds,
                        freq.bumpItemId,
                        freq.bumpType,
                        freq.mandatoryId
                    )
                ).subscribe(
                    {
                        // Any emitted value is cast to GatewayDataObject, so another type throws
                        // ClassCastException.
                        gatewaysData.value = it as GatewayDataObject
                        totalPriceResult.value = false
                    },
                    { totalPriceResult.value = false }
                ).addDisposable()
            } ?: run {
                // The package request carries the package code and ad id with the fixed "lormeDor"
                // tag.
                getLormeDorPaymentGatewaysUseCase.invoke(
                    LormeDorGatewaysRequestObject(
                        payablePrice,
                        "lormeDor",
                        platform,
                        if (couponCheckResult.value?.success == true) {
                            appliedCouponCode
                        } else {
                            ""
                        },
                        selectedPackage?.code,
                        selectedPackage?.adId
                    )
                ).subscribe(
                    {
                        gatewaysData.value = it as GatewayDataObject
                        totalPriceResult.value = false
                    },
                    { totalPriceResult.value = false }
                ).addDisposable()
            }

        }
    }

}
