/*
 * Drives a screen where the user picks paid features, bumps and ad-limit options for a listing,
 * prices those picks, checks coupons and submits the selection for payment. updateItems loads the
 * groups through the feature use case, publishes them, then replays the stored picks onto the
 * fresh objects. Item prices are kept in priceByOption, whose values updatePriceSummary sums,
 * discounts and taxes into a receipt. Click actions arrive through observeClicks and are routed by
 * handleClick, which mutates the loaded domain objects in place and republishes them with
 * setItems. Analytics events gathered in analyticsEvents are only sent after a successful submit,
 * and every payment outcome ends in getPaymentModalDetail, which resets all picks and reloads.
 */
package com.lorvotro.presentation.ui.bradavel.fragment.main.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import com.microsoft.clarity.action.ClickAction
import com.microsoft.clarity.adlimit.AdExpirationClickAction
import com.microsoft.clarity.adlimit.AdLimitClickAction
import com.microsoft.clarity.adlimit.BumpStateAction
import com.microsoft.clarity.analytics.UiState
import com.microsoft.clarity.bump.BumpClearClickAction
import com.microsoft.clarity.bump.BumpExpandClickAction
import com.microsoft.clarity.bump.BumpInfoClickAction
import com.microsoft.clarity.bump.BumpItemClickAction
import com.microsoft.clarity.bump.BumpItemPendingClickAction
import com.microsoft.clarity.coupon.CheckCouponCodeUseCase
import com.microsoft.clarity.dialog.SecureActivationDialogObject
import com.microsoft.clarity.extension.isNotNullOrEmpty
import com.microsoft.clarity.extension.orEmptyText
import com.microsoft.clarity.extension.orZero
import com.microsoft.clarity.hs.q
import com.microsoft.clarity.inapppurchase.SendCancelStatusUseCase
import com.microsoft.clarity.inapppurchase.SendPurchaseResultUseCase
import com.microsoft.clarity.livedata.LiveDataWrapper
import com.microsoft.clarity.message.ErrorMessage
import com.microsoft.clarity.onlinepackage.GetPaymentModalDetailUseCase
import com.microsoft.clarity.paidfeature.GetPaidFeaturesUseCase
import com.microsoft.clarity.paidfeature.SendSelectedPaidFeaturesUseCase
import com.microsoft.clarity.paidfeatureitem.PaidFeatureItemClickAction
import com.microsoft.clarity.paidfeatureitem.PaidFeatureItemViewAction
import com.microsoft.clarity.paidfeatureoption.OptionClickAction
import com.microsoft.clarity.paidfeatureoption.PaidFeatureInfoClickAction
import com.microsoft.clarity.paidfeatureoption.SingleOptionClickAction
import com.microsoft.clarity.payment.PaymentFailedEvent
import com.microsoft.clarity.payment.PaymentSucceededEvent
import com.microsoft.clarity.primitive.orZeroLong
import com.microsoft.clarity.purchase.PurchaseEntity
import com.microsoft.clarity.tracking.BumpDeselectedEvent
import com.microsoft.clarity.tracking.CouponAppliedEvent
import com.microsoft.clarity.tracking.CouponUsedEvent
import com.microsoft.clarity.tracking.DiscountShownEvent
import com.microsoft.clarity.tracking.FreeItemSelectedEvent
import com.microsoft.clarity.tracking.FreeItemUsedEvent
import com.microsoft.clarity.tracking.InfoClickedEvent
import com.microsoft.clarity.tracking.ListingExpirationEvent
import com.microsoft.clarity.tracking.ListingLimitEvent
import com.microsoft.clarity.tracking.PaidBumpSelectedEvent
import com.microsoft.clarity.tracking.PaidItemDeselectedEvent
import com.microsoft.clarity.tracking.PaidItemPurchaseEvent
import com.microsoft.clarity.tracking.PaidItemSelectedEvent
import com.microsoft.clarity.tracking.PaymentLinkEvent
import com.microsoft.clarity.tracking.SingleOptionSelectedEvent
import com.microsoft.clarity.tracking.SubmitSelectedItemsEvent
import com.microsoft.clarity.util.orFalse
import com.microsoft.clarity.util.toPurchaseRequest
import com.lorvotro.common.error.ErrorHandler
import com.lorvotro.common.util.BuildFlavor
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.inapppurchase.InAppPurchaseCancelStatusObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogTitleObject
import com.lorvotro.domain.entity.lormedor.PaymentModalDetailResponseObject
import com.lorvotro.domain.entity.zaldefen.AdLimitObject
import com.lorvotro.domain.entity.zaldefen.BumpItemObject
import com.lorvotro.domain.entity.zaldefen.DialogInfoObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenGroupObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenItemObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenNoticeObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenOptionObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenPaymentObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenRequestObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenSingleOptionObject
import com.lorvotro.domain.entity.zaldefen.PaymentReceiptObject
import com.lorvotro.domain.entity.zaldefen.coupon.CouponCodeCheckObject
import com.lorvotro.domain.entity.zaldefen.toOption
import com.lorvotro.domain.entity.zaldefen.toProperDialogList
import com.lorvotro.inapppurchase.InAppPurchaseManager
import com.lorvotro.mobile.R
import com.lorvotro.presentation.common.extension.setValueIfChanged
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import com.lorvotro.presentation.ui.bradavel.events.SecureActivationDialogActivate
import com.lorvotro.presentation.ui.bradavel.events.SecureActivationDialogDismiss

/**
 * State lives in plain fields and is exposed through LiveData; many public methods change a field
 * and then end in updatePriceSummary, so the receipt follows the current picks.
 */
class BradaVelViewModel(
    private val sendSelectedBradaVelUseCase: SendSelectedPaidFeaturesUseCase,
    private val checkCouponCodeUseCase: CheckCouponCodeUseCase,
    private val sendPurchaseResultUseCase: SendPurchaseResultUseCase,
    private val sendCancelStatusUseCase: SendCancelStatusUseCase,
    private val inAppPurchaseManager: InAppPurchaseManager,
    private val getBradaVelUseCase: GetPaidFeaturesUseCase,
    private val getPaymentModalDetailUseCase: GetPaymentModalDetailUseCase
) : BaseViewModel() {

    /**
     * Receives expanded bump actions and every action that handleClick does not handle itself.
     */
    val actionLiveData = MutableLiveData<ClickAction>()
    val itemsLiveData = MutableLiveData<List<DomainObject>>()
    /**
     * Loading indicator for updateItems only; the submit flow uses loadingFlagLiveData instead.
     */
    val loadingLiveData = MutableLiveData<Boolean>(false)
    val activationDialogLiveData = MutableLiveData<SecureActivationDialogObject>()
    val secureActivatedLiveData = MutableLiveData<Boolean>(false)

    /**
     * Kept private so only getPaymentModalDetail posts to it; observers read
     * paymentModalDetailState.
     */
    private val paymentModalDetailLiveData = MutableLiveData<PaymentModalDetailResponseObject>()
    val paymentModalDetailState: LiveDataWrapper<PaymentModalDetailResponseObject> =
        paymentModalDetailLiveData.toSingleEvent()

    val paymentResponseLiveData = MutableLiveData<ZaldeFenPaymentObject.Response>()
    val couponCheckLiveData = MutableLiveData<CouponCodeCheckObject.Response>()
    val dialogInfoLiveData = MutableLiveData<DialogInfoObject>()
    val eventLiveData = MutableLiveData<UiState>()
    /**
     * The same object as eventLiveData under a second name; onSendSelectedItems tracks its latest
     * value before submitting.
     */
    val eventsLiveData: MutableLiveData<UiState> = eventLiveData
    val receiptLiveData = MutableLiveData<PaymentReceiptObject>()
    /**
     * Submit indicator, set when onSendSelectedItems starts and cleared by hideLoading.
     */
    val loadingFlagLiveData = MutableLiveData<Boolean>(false)

    /**
     * One shared notice instance, inserted at index 0 of the list that every updateItems call
     * builds.
     */
    private val notice =
        ZaldeFenNoticeObject()
    /**
     * Filled from the response's secureData in updateItems; a response without secureData leaves
     * the previous values in place.
     */
    private var secureLink: String? = null
    private var secureOpenEvent: String? = null
    private var secureSubmitEvent: String? = null


    /**
     * Last loaded response; updateItems keeps its title when a new response arrives without one.
     */
    var zaldeFen: ZaldeFenObject? = null
    /**
     * Price per picked line, keyed by slot: 1 holds the ad-limit or expiration price, 2 the bump
     * item price, and a feature or option id plus 2 holds that feature's or option's price, so
     * option id 5 lands at key 7.
     */
    private var priceByOption = hashMapOf<Int, Long>()
    /**
     * Discount from the last successful coupon check; zero means no coupon, and it is only
     * subtracted when it does not exceed the summed prices.
     */
    private var couponDiscount = 0L
    /**
     * Set by pending bump clicks and valid expiration clicks; cleared by other bump clicks,
     * invalid expiration clicks and reset.
     */
    private var bumpPending = false
    /**
     * True when the chosen ad-limit or expiration option still has free uses, so no price is
     * stored for it.
     */
    private var hasAdLimitSelected = false
    /**
     * Follows the state of the last free item passed to onItemSelected; reset clears it.
     */
    private var itemSelected = false
    /**
     * Ids of picked features; the order matters because onSendSelectedItems uses the first one to
     * find the single-option analytics event.
     */
    private val selectedIds = linkedSetOf<Int>()
    /**
     * Feature id mapped to its chosen option id; updateItems restores option flags from its
     * values, and the map goes into the payment request as is.
     */
    private val selectedOptionIds = linkedMapOf<Int, Int>()
    /**
     * Chosen bump item; its id and bump type go into the payment and coupon requests, and
     * updateItems restores bump flags from it.
     */
    private var selectedBump: BumpItemObject? = null
    private var selectedOption: ZaldeFenOptionObject? = null
    /**
     * Copied onto the payment request in onSendSelectedItems together with the version name below.
     */
    var externalServiceVersionCode: Long? = null
    var externalServiceVersionName: String? = null
    /**
     * When non-null it is the id used for loading; when non-empty, submit sends "user" with a
     * listing link instead of itemId.
     */
    var zaldeFenId: String? = null
    var listingId = 0
    var flavor: String = BuildFlavor.direct.toString()

    /**
     * Result of the last updatePriceSummary, after discount and VAT; onCouponCheck refuses a
     * coupon while it is zero or less.
     */
    private var totalPrice = 0.0
    /**
     * Multiplier taken from the loaded response; null or non-positive values add no VAT.
     */
    private var vatPercent: Double? = 0.0

    /**
     * Load id when zaldeFenId is null, sent as text, so the default -1 becomes "-1".
     */
    var itemId: Long = -1
    private var couponCode: String = ""

    /**
     * Id of the chosen ad-limit or expiration option sent with the payment request; null when none
     * is chosen.
     */
    private var selectedOptionId: Long? = null

    /**
     * Analytics events keyed by name, replaced on a repeated key and removed on deselection; they
     * are tracked only after a successful submit.
     */
    private val analyticsEvents : LinkedHashMap<String, UiState> = linkedMapOf()

    /**
     * Builds the receipt from the price slots: sum, minus the coupon when it fits, plus VAT on the
     * discounted amount.
     */
    @VisibleForTesting
    fun updatePriceSummary(priceByOption: HashMap<Int, Long>) {
        // Reads the map argument rather than the field, although every caller shown passes
        // priceByOption.
        totalPrice = 0.0
        for (value in priceByOption.values) {
            totalPrice += value.orZeroLong()
        }
        val basePrice = totalPrice
        // A discount larger than the sum is not subtracted, yet it is still reported in the
        // receipt below.
        if (couponDiscount > 0 && totalPrice >= couponDiscount) {
            totalPrice -= couponDiscount
        }
        var vat = 0.0
        // VAT is charged after the discount: prices of 1000 and 3000, a 500 coupon and vatPercent
        // 0.09 give 3500 plus 315, so totalPrice becomes 3815.
        if (vatPercent != null) {
            if (vatPercent!! > 0) {
                vat = totalPrice * (vatPercent!!)
                if (vat > 0) {
                    totalPrice += vat
                }
            }
        }
        // Receipt fields are base sum, final total, VAT amount and coupon discount; with the
        // numbers above that is 4000, 3815, 315 and 500.
        receiptLiveData.value = PaymentReceiptObject(
            basePrice,
            totalPrice,
            vat,
            couponDiscount
        )
    }

    /**
     * Reloads the feature list and replays the current picks onto the new objects so their flags
     * and prices match the user's choices; shouldShowLoading only sets the indicator at the start,
     * and a later step in the chain sets it back to false.
     */
    fun updateItems(shouldShowLoading: Boolean) {

        // zaldeFenId wins whenever it is non-null, even when it is empty.
        val id = zaldeFenId ?: itemId.toString()
        val request = ZaldeFenRequestObject(
            id,
            listingId
        )
        loadingLiveData.value = shouldShowLoading

        getBradaVelUseCase.execute(request)
            .handleErrorSingle()
            .g { loadingLiveData.value = false }
            .handleErrorSingle()
            .i {
                // Keeps a title already shown when the new response lacks one, so a reload does
                // not blank the header.
                if (zaldeFen?.info?.zaldeFenTitle.isNotNullOrEmpty() && it.info?.zaldeFenTitle.isNullOrEmpty()) {
                    it.info?.zaldeFenTitle = zaldeFen?.info?.zaldeFenTitle
                }
                zaldeFen = it
            }
            .r({ bradaVel ->
                vatPercent = bradaVel.VATPercent
                // The list is rebuilt on every load: notice first, then the groups in response
                // order, skipped when null or empty.
                val optionsList = mutableListOf<DomainObject>()
                optionsList.add(0, notice)

                bradaVel.groups.takeIf { !it.isNullOrEmpty() }?.let { plans ->
                    optionsList.addAll(plans)
                }

                // With showPopup true and a dialog present the activation dialog is posted; with
                // showPopup false the secure option is marked active; with showPopup true and no
                // dialog nothing is posted.
                bradaVel.secureData?.let { secureData->
                    secureLink = secureData.link
                    secureOpenEvent = secureData.openEvent
                    secureSubmitEvent = secureData.submitEvent
                    if (secureData.showPopup.orFalse()) {
                        // show popup
                        secureData.activationDialog?.let {
                            activationDialogLiveData.setValueIfChanged(
                                SecureActivationDialogObject(
                                    it.action,
                                    it.toProperDialogList(InfoDialogTitleObject.Alignment.Center).first.toList(),
                                    SecureActivationDialogActivate(),
                                    SecureActivationDialogDismiss()
                                )
                            )
                        }
                    } else {
                        secureActivatedLiveData.setValueIfChanged(true)
                    }
                }

                // Items are published before the replay below, which then mutates those same
                // objects in place.
                setItems(optionsList)
                // Ad-limit pricing runs before the summary so slot 1 is already set when the
                // receipt is recomputed.
                trackAdLimitSelected(
                    bradaVel.groups
                )
                // Replay: each feature goes through onItemSelected with its loaded state, and an
                // option is marked when its id equals a chosen option of any feature, since only
                // map values are compared.
                updatePriceSummary(priceByOption)

                bradaVel.groups?.let { groupObjects ->
                    groupObjects.forEach { groupObject ->
                        groupObject.bradaVel?.let { featureObjects ->
                            featureObjects.forEach { featureObject ->
                                onItemSelected(featureObject)
                                featureObject.options?.filterIsInstance<ZaldeFenOptionObject>()?.let { optionObjects ->
                                    optionObjects.forEach { optionObject ->
                                        optionObject.selected =
                                            selectedOptionIds.containsValue(optionObject.id)
                                    }
                                }
                            }
                        }
                        // A bump is open only when it holds the chosen bump item, and an item is
                        // selected only when its id equals the chosen one.
                        val adLimitObject = groupObject.adLimitObject

                        groupObject.bumps?.forEach { bumpObject ->

                            bumpObject.state = selectedBump?.bumpId == bumpObject.id

                            bumpObject.items?.filterIsInstance<BumpItemObject>()?.forEach { bumpItem ->
                                bumpItem.selected = bumpItem.id == selectedBump?.id
                                // A chosen bump clears withBumpSelected on the same group's ad
                                // limit.
                                if (bumpItem.selected && adLimitObject != null) {
                                    adLimitObject.withBumpSelected = false
                                }
                                // With no bump chosen every item goes through onBumpItemChanged,
                                // which leaves slot 2 empty; with one chosen only that item does,
                                // restoring its price.
                                if (bumpItem.selected || selectedBump == null) {
                                    onBumpItemChanged(bumpItem)
                                }
                            }
                        }
                    }
                }
            }, { it.printStackTrace() }).track(UPDATE_ITEMS_KEY)
    }

    /**
     * Derives slot 1, selectedOptionId and hasAdLimitSelected from the first ad-limit object
     * across the groups; ad limits in later groups are ignored, and an unknown analytics key
     * changes nothing.
     */
    private fun trackAdLimitSelected(groups: List<ZaldeFenGroupObject>?) {
        val adLimits = ArrayList<AdLimitObject>()
        groups?.forEach { group ->
            group.adLimitObject?.let { adLimits.add(it) }
        }
        val adLimitObject = adLimits.firstOrNull()
        // No ad limit in any group clears the selection and its price.
        if (adLimitObject == null) {
            hasAdLimitSelected = false
            selectedOptionId = null
            priceByOption.remove(1)
            return
        }
        when (adLimitObject.analyticsKey) {
            "listingLimit" -> {
                if (adLimitObject.selected) {
                    analyticsEvents[EVENT_LISTING_LIMIT]= ListingLimitEvent()
                    // Remaining above zero makes the limit free and clears slot 1; zero or null
                    // stores the price in slot 1 and leaves selectedOptionId at its prior value.
                    hasAdLimitSelected = if (adLimitObject.remaining.orZero() > 0) {
                        selectedOptionId = null
                        priceByOption.remove(1)
                        true
                    } else {
                        priceByOption[1] = adLimitObject.price.toLong()
                        false
                    }
                } else {
                    analyticsEvents.remove(EVENT_LISTING_LIMIT)
                    hasAdLimitSelected = false
                    selectedOptionId = null
                    priceByOption.remove(1)
                }
            }
            "listingExpiration" -> {
                if (adLimitObject.selected) {
                    analyticsEvents[EVENT_LISTING_EXPIRATION] = ListingExpirationEvent()
                    selectedOptionId = adLimitObject.id
                    hasAdLimitSelected = if (adLimitObject.remaining.orZero() > 0) {
                        priceByOption.remove(1)
                        true
                    } else {
                        priceByOption[1] = adLimitObject.price.toLong()
                        false
                    }
                } else if (adLimitObject.withBumpSelected) {
                    analyticsEvents[EVENT_LISTING_EXPIRATION] = ListingExpirationEvent()
                    selectedOptionId = adLimitObject.idWithBump
                    hasAdLimitSelected = if (adLimitObject.remainingWithBump.orZero() > 0) {
                        priceByOption.remove(1)
                        true
                    } else {
                        priceByOption[1] = adLimitObject.priceWithBump.orZeroLong()
                        false
                    }
                } else {
                    analyticsEvents.remove(EVENT_LISTING_EXPIRATION)
                    hasAdLimitSelected = false
                    selectedOptionId = null
                    priceByOption.remove(1)
                }
            }
            else -> {}
        }
    }

    /**
     * Clears slot 2 first and refills it only for a selected item with no free uses left, so a
     * bump with remaining 1 adds nothing while one with remaining 0 adds its price; null only
     * clears the bump price.
     */
    fun onBumpItemChanged(bumpItem: BumpItemObject?) {
        priceByOption.remove(2)
        if (bumpItem != null && bumpItem.selected) {
            if (bumpItem.discount.isNotNullOrEmpty()) {
                // The discount event is posted whenever a selected item carries discount text,
                // free or paid.
                eventLiveData.value = DiscountShownEvent()
            }
            if (bumpItem.remaining.orZero() <= 0) {
                priceByOption[2] = bumpItem.price.toLong()
            }
        }
        updatePriceSummary(priceByOption)
    }

    /**
     * Sends select or deselect analytics at once; a free pick also queues a used event for submit,
     * but only while priceByOption is empty.
     */
    fun trackBumpEvent(
        selected: Boolean,
        bumpItem: BumpItemObject?
    ) {
        // A null item or null key is tracked under an empty name.
        val name = bumpItem?.analyticsKey ?: ""

        if (selected) {
            if (bumpItem?.remaining.orZero() > 0) {
                analytics()?.trackEvent(FreeItemSelectedEvent(name))
                if (priceByOption.size == 0) {
                    analyticsEvents[name] = FreeItemUsedEvent(name)
                }
            } else {
                analytics()?.trackEvent(PaidBumpSelectedEvent(name))
            }
        } else {
            analytics()?.trackEvent(BumpDeselectedEvent(name))
        }
    }

    /**
     * A selected option records its feature, its option id and its price slot at id plus 2; a
     * deselected one drops that slot and may clear a coupon of the same type, but stays in
     * selectedIds and selectedOptionIds.
     */
    fun onOptionChanged(featureId: Int, optionObject: ZaldeFenOptionObject) {
        if (optionObject.selected) {
            selectedIds.add(featureId)
            selectedOptionIds[featureId] = optionObject.id
            priceByOption[(optionObject.id + 2)] = optionObject.price.toLong()
        } else {
            priceByOption.remove(optionObject.id + 2)
            clearCouponForBumpType(optionObject.selected, optionObject.type)
        }

        updatePriceSummary(priceByOption)
    }

    /**
     * Clears the coupon only on deselection when the applied coupon's type equals type; two nulls
     * compare equal, so a null type also clears when there is no coupon data at all.
     */
    fun clearCouponForBumpType(selected: Boolean, type: String?) {
        if (!selected && couponCheckLiveData.value?.data?.type == type) {
            clearCoupon()
        }
    }



    /**
     * Drops every pick, the coupon and all price slots, recomputes a zero receipt and reloads;
     * forceResetCoupon only decides whether the reload shows the loading indicator, and null
     * counts as false.
     */
    @VisibleForTesting
    fun reset(forceResetCoupon: Boolean?) {
        hideLoading()
        couponDiscount = 0
        couponCode = ""
        bumpPending = false
        itemSelected = false
        selectedBump = null
        selectedOptionId = null
        itemsLiveData.value = null
        selectedIds.clear()
        selectedOptionIds.clear()
        priceByOption.clear()
        updatePriceSummary(priceByOption)

        itemsLiveData.value?.let { items ->
            items.filterIsInstance<ZaldeFenGroupObject>().forEach { group ->
                group.bumps?.forEach { bump ->
                    bump.items?.filterIsInstance<BumpItemObject>()?.forEach {  bumpItem ->
                        if (selectedBump != null && selectedBump!!.id == bumpItem.id && bumpItem.remaining.orZero() > 0) {
                            bumpItem.selected = false
                        }
                    }

                    bump.state = false
                }

                group.bradaVel?.forEach { feature ->
                    feature.options?.filterIsInstance<ZaldeFenOptionObject>()?.singleOrNull { option ->
                        selectedOption != null && option.id == selectedOption!!.id && feature.remaining.orZero() > 0
                    }
                    selectedOption?.selected = false
                }

                group.adLimitObject?.selected = false
                group.adLimitObject?.withBumpSelected = false
            }
            setItems(items)
        }

        updateItems(
            shouldShowLoading = forceResetCoupon.orFalse()
        )
    }


    /**
     * Resets selection state before fetching, so after any payment outcome the screen reloads
     * without the old picks; the response's success flag picks the analytics event, then the
     * detail is posted for the modal.
     */
    fun getPaymentModalDetail(orderId: String) {
        hideLoading()
        reset(false)
        getPaymentModalDetailUseCase.execute(orderId)
            .r(
                {
                    if (it.data?.success.orFalse()) {
                        analytics()?.trackEvent(PaymentSucceededEvent())
                    } else {
                        analytics()?.trackEvent(PaymentFailedEvent())
                    }
                    paymentModalDetailLiveData.value = it
                },
                { it.printStackTrace() }).track()
    }

    /**
     * Reports a store purchase to the backend; a null entity only hides the loading flag.
     */
    fun handleInAppPurchaseResult(purchaseEntity: PurchaseEntity?) {
        hideLoading()
        purchaseEntity?.let {
            sendPurchaseResultUseCase.execute(it.purchaseData().toPurchaseRequest()).r(
                { response ->
                    if (appSettings().isCheckoutEnabled().orFalse()) {
                        response.orderId?.let { orderId ->
                            getPaymentModalDetail(orderId)
                        }
                    } else {
                        inAppPurchaseManager.consume(it) {
                            response.orderId?.let { orderId ->
                                getPaymentModalDetail(orderId)
                            }
                        }
                    }
                },
                {
                    // A failed report can still carry an order id, in which case the modal detail
                    // is shown; otherwise the parsed message goes to errorEvent.
                    val parseError = ErrorHandler.parsePaymentError(it)
                    parseError.orderId?.apply {
                        getPaymentModalDetail(this)
                    } ?: run {
                        errorEvent.value = ErrorMessage(parseError.message)
                    }
                    it.printStackTrace()
                }
            ).track()
        }
    }

    /**
     * The first callback passes each ClickAction to handleClick; the second callback is empty, and
     * the result is handed to track().
     */
    fun observeClicks(actions: q<ClickAction>) {
        actions.subscribe(
            {
                handleClick(it)
            },
            {
            }).track()
    }

    /**
     * Dispatches on the action type; most branches mutate objects already held in itemsLiveData
     * and then republish them, reload through updateItems or recompute the receipt.
     */
    private fun handleClick(it: ClickAction) {
        when (it) {
            is BumpExpandClickAction -> {
                // Replaces the option's items with a new list holding only its BumpItemObject
                // entries before forwarding the action.
                it.option.apply {
                    items = mutableListOf<DomainObject>().apply {
                        addAll(0, it.option.items?.filterIsInstance<BumpItemObject>().orEmpty())
                    }
                }
                actionLiveData.value = it
            }
            is BumpInfoClickAction -> {
                with(it.option) {
                    // No dialog when the option has no info; a null title becomes an empty string.
                    info?.let { info ->
                        dialogInfoLiveData.value = DialogInfoObject(title ?: "", info)
                    }
                }
            }
            is BumpItemClickAction -> {
                // Direct picks clear bumpPending and pending picks set it; both go through
                // onBumpSelected.
                bumpPending = false
                onBumpSelected(it.item)
            }
            is BumpClearClickAction -> {
                // Clearing drops the bump choice, then onBumpSelected sends the deselect event and
                // empties slot 2.
                selectedBump = null
                bumpPending = false
                onBumpSelected(null)
            }
            is BumpItemPendingClickAction -> {
                bumpPending = true
                onBumpSelected(it.item)
            }
            is PaidFeatureItemClickAction -> {
                onItemSelected(it.item)
            }
            is SingleOptionClickAction -> {
                // Marks only the clicked single option as selected, passes each one to
                // onOptionChanged as an option, then reloads without the loading indicator so the
                // replay reapplies the flags.
                with(it) {
                    itemsLiveData.value?.forEach { domainObject ->
                        if (domainObject !is ZaldeFenGroupObject) {
                            return@forEach
                        }

                        domainObject.bradaVel?.filterIsInstance<ZaldeFenSingleOptionObject>()?.forEach {feature ->
                            feature.selected = (feature.id == item.id)
                            onOptionChanged(feature.zaldeFenId, feature.toOption())
                        }
                    }
                }

                updateItems(shouldShowLoading = false)
            }
            is OptionClickAction -> {
                with(it) {
                    // Stored for reset, which reads selectedOption when it clears flags.
                    selectedOption = item
                    itemsLiveData.value?.forEach { domainObject ->
                        if (domainObject !is ZaldeFenGroupObject) {
                            return@forEach
                        }

                        // singleOrNull yields null when two features match the same zaldeFenId,
                        // and in that case nothing changes.
                        domainObject.bradaVel?.singleOrNull { feature ->
                            feature.options != null && feature.id == item.zaldeFenId
                        }?.let { feature ->
                            val option = feature.options?.filterIsInstance<ZaldeFenOptionObject>()?.singleOrNull { option ->
                                option.id == item.id
                            }
                            // The feature is on when the clicked option is among its options and
                            // takes that option's price; otherwise it falls back to realPrice.
                            feature.state = option != null
                            feature.price = option?.price?.toLong() ?: feature.realPrice

                            if (option?.discount.isNotNullOrEmpty()) {
                                eventLiveData.value = DiscountShownEvent()
                            }

                            val selectedId = item.id

                            // Every option of the feature passes through onOptionChanged, so the
                            // chosen one fills its slot and the others drop theirs; a null item id
                            // leaves all of them unselected.
                            feature.options?.filterIsInstance<ZaldeFenOptionObject>()?.forEach { option ->
                                option.selected = (selectedId?.let { option.id == it }).orFalse()
                                onOptionChanged(feature.id, option)
                            }
                        }
                    }
                }

                updateItems(shouldShowLoading = false)
            }
            is PaidFeatureInfoClickAction -> {
                with(it) {
                    // The info click is tracked under the option's key before its dialog is
                    // opened.
                    analytics()?.trackEvent(InfoClickedEvent(option.analyticsKey))
                    option.info?.let { info ->
                        dialogInfoLiveData.value = DialogInfoObject(option.title, info)
                    }
                }
            }
            is PaidFeatureItemViewAction -> {
            }
            is AdLimitClickAction -> {
                // Selecting may first drop the bump price when shouldRemoveBumpPrice is set, then
                // stores the limit price in slot 1; a null adLimitId keeps the previous
                // selectedOptionId. Deselecting clears slot 1 and a coupon of couponType.
                with(it) {
                    if (selected) {
                        if (shouldRemoveBumpPrice) {
                            priceByOption.remove(2)
                        }
                        if (adLimitId != null) {
                            analyticsEvents[EVENT_LISTING_LIMIT] = ListingLimitEvent()
                            selectedOptionId = adLimitId
                        }
                        priceByOption[1] = price
                    } else {
                        analyticsEvents.remove(EVENT_LISTING_LIMIT)
                        selectedOptionId = null
                        priceByOption.remove(1)
                        clearCouponForBumpType(selected = false, couponType)
                    }
                }

                updatePriceSummary(priceByOption)
            }
            is AdExpirationClickAction -> {
                with(it) {
                    // Expiration clicks change selectedOptionId and bumpPending but not
                    // priceByOption, so the recomputed receipt keeps its current slots.
                    if (valid) {
                        analyticsEvents[EVENT_LISTING_EXPIRATION] = ListingExpirationEvent()
                        selectedOptionId = adLimitId
                        bumpPending = true
                    } else {
                        analyticsEvents.remove(EVENT_LISTING_EXPIRATION)
                        selectedOptionId = null
                        bumpPending = false
                        clearCouponForBumpType(selected = false, couponType)
                    }
                }

                updatePriceSummary(priceByOption)
            }
            is BumpStateAction -> {
                // Applies enabled to every bump; a non-null state also sets each bump's state, and
                // false deselects all of its items, while a null state leaves states and items
                // untouched.
                val enabled = it.enabled
                val state = it.state
                itemsLiveData.value?.let { items ->
                    items.forEach { domainObject ->
                        if (domainObject !is ZaldeFenGroupObject) {
                            return@forEach
                        }

                        domainObject.bumps?.forEach { bumpObject ->
                            bumpObject.enabled = enabled
                            if (state != null) {
                                bumpObject.state = state
                                if (!state) {
                                    bumpObject.items?.filterIsInstance<BumpItemObject>()?.forEach { bumpItemObject ->
                                        bumpItemObject.selected = false
                                        clearCouponForBumpType(bumpItemObject.selected, bumpItemObject.bumpType)
                                    }
                                }
                            }
                        }
                    }

                    setItems(items)
                }
            }
            else -> {
                actionLiveData.value = it
            }
        }
    }

    /**
     * Sends the cancel payload and, when the reply carries an order id, shows the payment modal as
     * for a finished purchase; failures are only printed.
     */
    fun onCancelInAppPurchase(payload: String) {
        hideLoading()
        val request = InAppPurchaseCancelStatusObject.Request(payload)
        sendCancelStatusUseCase.execute(request).r(
            {
                it.orderId?.let { orderId ->
                    getPaymentModalDetail(orderId)
                }
            },
            {
                it.printStackTrace()
            }
        ).track()
    }

    /**
     * An empty code clears the coupon result without a request; a non-empty one needs a positive
     * totalPrice, which already includes VAT and any earlier discount, and the request carries
     * itemId, the code, the bump type or an empty string, and the picked feature ids.
     */
    @VisibleForTesting
    fun onCouponCheck(couponCode: String) {
        if (couponCode.isEmpty()) {
            couponCheckLiveData.value = null
            return
        } else {
            if (totalPrice <= 0) {
                errorEvent.value =
                    ErrorMessage(messageRes = R.string.select_package_first)
                return
            }
            // Stored before the request so the success branch can stamp it onto the response.
            this.couponCode = couponCode
            checkCouponCodeUseCase.execute(
                Pair(
                    itemId, CouponCodeCheckObject.Request(
                        couponCode,
                        selectedBump?.bumpType ?: "",
                        selectedIds.toList()
                    )
                )
            )
                .handleErrorSingle()
                .r(
                    {
                        it?.let { response ->
                            errorEvent.value = ErrorMessage(response.message)
                            when (response.success) {
                                true -> {
                                    response.apply {
                                        isApplied = true
                                        code = this@BradaVelViewModel.couponCode
                                    }
                                    couponCheckLiveData.value = response
                                    // A successful reply without data is marked applied but leaves
                                    // couponDiscount and the receipt unchanged.
                                    response.data?.let { data ->
                                        eventLiveData.value = CouponAppliedEvent()
                                        couponDiscount = data.discountPrice
                                        updatePriceSummary(priceByOption)
                                    }
                                }
                                else -> {
                                    response.apply {
                                        isApplied = false
                                    }
                                    // A rejected code is forgotten here, while couponCheckLiveData
                                    // keeps its previous value.
                                    this@BradaVelViewModel.couponCode = ""
                                }
                            }
                        }
                    },
                    { it.printStackTrace() }
                ).track()
        }
    }




    /**
     * Posts the list as given; callers that mutated the items in place call this to republish the
     * same list.
     */
    fun setItems(items: List<DomainObject>) {
        itemsLiveData.value = items
    }

    /**
     * Submits the current picks for payment: the path id is itemId as text when zaldeFenId is null
     * or empty and "user" otherwise, and only the latter adds a listing link built from itemId;
     * flavor and version fields are set on the request after it is built.
     */
    fun onSendSelectedItems() {
        eventsLiveData.value?.let {
            analytics()?.trackEvent(it)
        }
        // Turned off by the failure callback below; the success path leaves it to a later
        // hideLoading call.
        loadingFlagLiveData.value = true
        sendSelectedBradaVelUseCase.execute(
            Pair(
                if (zaldeFenId.isNullOrEmpty()) {
                    itemId.toString()
                } else {
                    "user"
                },
                ZaldeFenPaymentObject.Request(
                    selectedIds.toList(),
                    couponCode,
                    selectedBump?.id,
                    selectedOptionIds,
                    selectedOptionId,
                    "lorvotro://listings/$itemId".takeIf { zaldeFenId.isNotNullOrEmpty() }
                )
            ).apply {
                second.flavor = flavor
                second.externalServiceVersionCode = externalServiceVersionCode
                second.externalServiceVersionName = externalServiceVersionName
            }
        )
            .handleErrorSingle()
            .r(
                {
                    it?.let { paymentResponse ->
                        val status = (paymentResponse.type).orEmptyText()
                        // Queued analytics are flushed only here, after a successful response,
                        // together with the coupon, bump purchase and submit events.
                        if (couponCode.isNotNullOrEmpty()) {
                            analytics()?.trackEvent(CouponUsedEvent())
                        }

                        analyticsEvents.forEach {
                            analytics()?.trackEvent(it.value)
                        }

                        selectedBump?.analyticsKey?.let { event ->
                            analytics()?.trackEvent(
                                PaidItemPurchaseEvent(event, status, selectedBump?.price.orZeroLong()
                                )
                            )
                        }
                        analytics()?.trackEvent(SubmitSelectedItemsEvent())
                        if (zaldeFenId.isNotNullOrEmpty()) {
                            // For a user-level submit, the first picked feature id looks up its
                            // chosen option, and the single option feature with that id is
                            // reported.
                            selectedIds.firstOrNull()?.let { id ->
                                itemsLiveData.value?.forEach {domainObject ->
                                    if (domainObject !is ZaldeFenGroupObject) {
                                        return@forEach
                                    }

                                    domainObject.bradaVel?.filterIsInstance<ZaldeFenSingleOptionObject>()?.singleOrNull { feature ->
                                            feature.id == selectedOptionIds[id]
                                        }?.let { feature ->
                                            analytics()?.trackEvent(SingleOptionSelectedEvent(feature.analyticsKey))
                                        }
                                }

                            }
                            analytics()?.trackEvent(PaymentLinkEvent())
                        }
                        paymentResponseLiveData.value = paymentResponse
                    }
                },
                { hideLoading() }).track()
    }

    /**
     * Free items, with remaining above zero, only toggle selectedIds and never add a price; paid
     * items also toggle slot id plus 2, so item 4 priced 2000 fills key 6, and they queue a
     * purchase event or, on deselection, drop a coupon of their type.
     */
    fun onItemSelected(item: ZaldeFenItemObject) {
        with(item) {
            if (remaining.orZero() > 0) {
                itemSelected = state
                if (item.state) {
                    analytics()?.trackEvent(FreeItemSelectedEvent(analyticsKey))
                    // A used event is queued only while nothing priced has been picked.
                    if (priceByOption.size == 0) {
                        analyticsEvents[analyticsKey] = FreeItemUsedEvent(analyticsKey)
                    }
                    selectedIds.add(id)
                } else {
                    selectedIds.remove(id)
                }

                updatePriceSummary(priceByOption)
            } else {
                if (item.state) {
                    analytics()?.trackEvent(PaidItemSelectedEvent(analyticsKey))
                } else {
                    analytics()?.trackEvent(PaidItemDeselectedEvent(analyticsKey))
                }

                if (remaining.orZero() <= 0) {
                    if (item.state) {
                        // The purchase event records the text form of the current payment response
                        // value as its status.
                        analyticsEvents[analyticsKey] = PaidItemPurchaseEvent(
                            analyticsKey,
                            paymentResponseLiveData.value.toString(),
                            price.orZeroLong()
                        )
                        selectedIds.add(id)
                        priceByOption[item.id + 2] = price.orZeroLong()
                    } else {
                        analyticsEvents.remove(analyticsKey)
                        selectedIds.remove(id)
                        priceByOption.remove(item.id + 2)
                        clearCouponForBumpType(selected = false, item.type)
                    }
                    updatePriceSummary(priceByOption)
                }
            }
        }
    }

    /**
     * Only clears loadingFlagLiveData; loadingLiveData is handled separately inside updateItems.
     */
    fun hideLoading() {
        loadingFlagLiveData.value = false
    }

    /**
     * Posts an empty unapplied response rather than null, zeroes the code and discount, and
     * recomputes so the receipt drops the discount.
     */
    fun clearCoupon() {
        couponCheckLiveData.value = CouponCodeCheckObject.Response().apply {
            isApplied = false
            code = ""
        }
        couponCode = ""
        couponDiscount = 0
        updatePriceSummary(priceByOption)
    }

    /**
     * Applies a bump choice across all groups, rewriting every bump item's flag and every bump's
     * state, then updates slot 2 from the chosen item; null sends one deselect event, and each
     * bump whose id matches the item's bumpId sends a select event.
     */
    private fun onBumpSelected(item: BumpItemObject?) {
        if (item == null) {
            trackBumpEvent(false, null)
        }

        selectedBump = item
        itemsLiveData.value?.let { items ->
            items.forEach { domainObject ->
                if (domainObject !is ZaldeFenGroupObject) {
                    return@forEach
                }

                // Any bump change resets withBumpSelected on the ad limit of every group.
                domainObject.adLimitObject?.withBumpSelected = false

                domainObject.bumps?.forEach { bump ->
                    bump.items?.filterIsInstance<BumpItemObject>()?.forEach { bumpItem ->
                        bumpItem.selected = item != null && (bumpItem.id == item.id)
                        // Each unselected item may clear a coupon that matches its bump type.
                        clearCouponForBumpType(bumpItem.selected, bumpItem.bumpType)
                    }

                    bump.state = ((item != null) && bump.id == item.bumpId)

                    if (bump.state) {
                        selectedBump?.let {
                            trackBumpEvent(true, it)
                        }
                    }
                }
            }

            setItems(items)
        }
        onBumpItemChanged(selectedBump)
    }

    /**
     * Keys for tracking the load request and for the queued listing-limit and listing-expiration
     * analytics events.
     */
    companion object {
        private const val UPDATE_ITEMS_KEY = "UPDATE_ITEMS_KEY"
        private const val EVENT_LISTING_LIMIT = "EVENT_LISTING_LIMIT"
        private const val EVENT_LISTING_EXPIRATION = "EVENT_LISTING_EXPIRATION"
    }
}
