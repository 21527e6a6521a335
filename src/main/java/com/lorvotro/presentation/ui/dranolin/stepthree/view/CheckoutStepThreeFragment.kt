/*
 * Renders the third checkout step: a purchase summary of product, shop, count, recipient, delivery
 * time and prices, plus pay, cash-on-delivery, coupon and terms controls. It uses two view models:
 * one scoped to this fragment for payment, coupon, registration and call actions, and one scoped
 * to the activity that holds the basket, recipient and delivery data. onCreate must run first,
 * because every observer and listener reads these lateinit view models. onActivityCreated then
 * binds their LiveData to views and to the navigator, while click and result listeners are
 * attached in onViewCreated and onViewStateRestored.
 */
package com.lorvotro.presentation.ui.dranolin.stepthree.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import bf.BackEvent
import bf.CallEvent
import cl.CallDialogClickListener
import cl.CashOnDeliveryCheckedListener
import cl.CouponDialogResultListener
import com.lorvotro.domain.entity.cart.BasketObject
import com.lorvotro.domain.entity.dranolin.CheckoutCouponCodeObject
import com.lorvotro.domain.entity.dranolin.DeliveryPriceObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.clearValue
import com.lorvotro.presentation.common.toolbar.policy.IToolbarPolicySociable
import com.lorvotro.presentation.ui.dranolin.stepthree.viewmodel.CheckoutStepThreeViewModel
import de.BaseFragment
import de.PayButtonClickListener
import g4.orFalse
import ge.CouponSubmitClickListener
import ge.TermsClickListener
import i5.toPriceString
import j5.formatWithSeparator
import j5.orZero
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_checkout_step_three.*
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import ud.hide
import ud.isDark
import ud.observe
import ud.observeNonNull
import ud.show
import ud.toggleVisibility
import wk.CheckoutNavigator
import wk.CheckoutSharedViewModel
import yi.ScreenEvent

/**
 * Implements IToolbarPolicySociable so the toolbar shows its more and navigation items and hides
 * the header, subtitle and back items.
 */
class CheckoutStepThreeFragment : BaseFragment(), IToolbarPolicySociable {

    @Inject
    lateinit var navigator: CheckoutNavigator

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Obtained from the activity's ViewModelProvider in onCreate, so any fragment of the same
     * activity that requests it through the factory gets this same instance.
     */
    lateinit var sharedViewModel: CheckoutSharedViewModel

    /**
     * Obtained in onCreate with this fragment as its owner, so it is kept only for this fragment's
     * lifetime.
     */
    lateinit var viewModel: CheckoutStepThreeViewModel

    /**
     * Reported as the screen name through getScreenName.
     */
    private val title = "Checkout"

    override val moreClickListener: (View) -> Unit
        get() = super<IToolbarPolicySociable>.moreClickListener

    override val headerClickListener: (View) -> Unit
        get() = super<IToolbarPolicySociable>.headerClickListener

    /**
     * Logs a call event and then shows a dialog. Only the dialog's positive button places the
     * call, using the listing id of the shared basket.
     */
    override val callClickListener: (View) -> Unit = {
        getEventLogger().track(CallEvent(1))
        AlertDialog.Builder(safeContext(), R.style.AppThemeDayNight_Dialog)
            .setTitle(R.string.secure_call_dialog_title)
            .setMessage(R.string.secure_call_dialog_message)
            .setPositiveButton(R.string.understood, CallDialogClickListener {
                viewModel.call(sharedViewModel.getBasket().listingId)
            })
            .show()
    }

    /**
     * No title resource is given here; the toolbar title is set as text in onViewStateRestored
     * instead.
     */
    override fun getTitle(): Int? = null

    override fun getSubtitle(): Int? = null

    override val subtitleVisibility: Int
        get() = View.GONE

    override val headerVisibility: Int
        get() = View.GONE

    override val moreVisibility: Int
        get() = View.VISIBLE

    override val backVisibility: Int
        get() = View.GONE

    override val navigationVisibility: Int
        get() = View.VISIBLE

    override fun getScreenName() = title

    /**
     * Logs the back press and returns false in every case.
     */
    override fun onBackPressed(): Boolean {
        getEventLogger().track(BackEvent(1))
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each request code emitted as an error opens registration with that code.
        observeNonNull(viewModel.errorLiveData, ::handleShowRegister)
        observeNonNull(viewModel.paymentLinkLiveData) { navigator.openLink(it) }
        observeNonNull(viewModel.secondaryPaymentLinkLiveData) { navigator.openUrl(it, false) }
        observeNonNull(viewModel.contactInfoLiveData) { navigator.openSecondaryLink(it) }
        observe(viewModel.isDeliverySelected, ::observeCashOnDelivery)
        observe(viewModel.loadingLiveData, ::observeLoading)
        // A basket emitted by this fragment's view model is handed to the shared view model
        // through updateBasket.
        observe(viewModel.basketLiveData, ::observeSingleEventCart)
        observe(viewModel.messageLiveData, ::showMessage)
        observe(viewModel.couponCodeResponseLiveData, ::observeCouponResponse)
        observe(sharedViewModel.basketLiveData, ::observeBasket)
        // Both view models feed the same loading handler, so the latest emission from either one
        // decides the progress bar and the pay button state.
        observe(sharedViewModel.loadingLiveData, ::observeLoading)
        observe(sharedViewModel.selectedCountLiveData, ::observeSelectedCount)
        observe(sharedViewModel.messageLiveData, ::showMessage)
        observe(sharedViewModel.recipientAddressLiveData) {
            checkoutStepThreeRecipientAddressTextView.text = it
        }
        observe(sharedViewModel.recipientNameLiveData) {
            checkoutStepThreeRecipientNameTextView.text = it
        }
        observe(sharedViewModel.deliveryPriceLiveData, ::observeDeliveryPrice)
        viewModel.couponCodeInput = sharedViewModel.getBasket().listingId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models must be created here, before onActivityCreated registers observers and
        // before any listener can fire.
        viewModel = ViewModelProvider(this, factory).get(CheckoutStepThreeViewModel::class.java)
        sharedViewModel = ViewModelProvider(requireActivity(), factory).get(CheckoutSharedViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_checkout_step_three, parent, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkoutStepThreePayButton.setOnClickListener(PayButtonClickListener(this))
        checkoutStepThreeCashOnDeliveryCheckBox.setOnCheckedChangeListener(CashOnDeliveryCheckedListener(this))
        checkoutStepThreeTermsConditionsTextView.setOnClickListener(TermsClickListener(this))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        setToolbarTitle(getString(R.string.purchase))
        // The dark theme uses its own terms string. Either string is parsed as legacy-mode HTML.
        val termsAndConditionsText =
            if ((context?.isDark()).orFalse()) getString(R.string.secure_purchase_terms_and_conditions_dark)
            else getString(R.string.secure_purchase_terms_and_conditions)
        checkoutStepThreeTermsConditionsTextView.text =
            HtmlCompat.fromHtml(termsAndConditionsText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        checkoutStepThreeIndicator.setStep(3)
        // If a date is held, both delivery time views are shown, and the text is the
        // comma_separator format of date and time, or the date alone when no time is set. If no
        // date is held, both views are hidden.
        sharedViewModel.deliveryTimeLiveData.value?.date?.let {
            checkoutStepThreeDeliveryTimeTextView.show()
            checkoutStepThreeDeliveryTimeTileTextView.show()
            sharedViewModel.deliveryTimeLiveData.value?.time?.let { deliveryTime ->
                checkoutStepThreeDeliveryTimeTextView.text =
                    getString(R.string.comma_separator, sharedViewModel.deliveryTimeLiveData.value?.date, deliveryTime)
            } ?: run {
                checkoutStepThreeDeliveryTimeTextView.text = sharedViewModel.deliveryTimeLiveData.value?.date
            }
        } ?: run {
            checkoutStepThreeDeliveryTimeTextView.hide()
            checkoutStepThreeDeliveryTimeTileTextView.hide()
        }

        // The screen event is logged only on first creation, not when the fragment is recreated
        // from saved state.
        if (savedInstanceState == null) {
            getEventLogger().track(ScreenEvent(3, 1))
        }

        checkoutStepThreeCouponSubmitButton.setOnClickListener(CouponSubmitClickListener(this))
        // Registered on the activity's fragment manager with this fragment as lifecycle owner, so
        // results stored under couponCodeDialogRequestKey reach CouponDialogResultListener while
        // this fragment is alive. A later registration for the same key replaces this one.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "couponCodeDialogRequestKey",
            this,
            CouponDialogResultListener(this)
        )
    }

    /**
     * The request code comes from errorLiveData and is passed on unchanged, together with the
     * Checkout tag.
     */
    private fun handleShowRegister(requestCode: Int) {
        navigator.openRegister(this, requestCode, "Checkout")
    }

    // When cash on delivery is selected the pay button only submits the order,
    // otherwise the delivery price summary is shown.
    private fun observeCashOnDelivery(isSelected: Boolean) {
        // When the option is turned off, the summary is redrawn from the current shared delivery
        // price, and that redraw puts the total back on the pay button. If no price has arrived
        // yet, the submit label stays.
        if (isSelected) {
            checkoutStepThreePayButton.text = getString(R.string.submit_order)
        } else {
            sharedViewModel.deliveryPriceLiveData.value?.let(::observeDeliveryPrice)
        }
    }

    private fun observeDeliveryPrice(deliveryPrice: DeliveryPriceObject) {
        // The darker colour is used on light themes and the grey on dark themes. The currency
        // label keeps a fixed grey in both.
        val color = if ((context?.isDark()).orFalse()) "#6A6D70" else "#030a17"
        val shippingCost = deliveryPrice.shippingCost.formatWithSeparator()
        checkoutStepThreeSummeryDeliveryPriceTextView.text = HtmlCompat.fromHtml(
            "<font color=$color>$shippingCost</font> <font color=#b0b3b6>${getText(R.string.toman)}</font>",
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        checkoutStepThreeSummeryTotalPriceTextView.text =
            getString(R.string.toman_x, deliveryPrice.totalPrice.formatWithSeparator())
        checkoutStepThreePayButton.text = getString(R.string.pay_x, deliveryPrice.totalPrice.formatWithSeparator())
        // The pay-on-spot controls are shown only when the delivery price carries a
        // cash-on-delivery object.
        checkoutStepThreePayOnSpotGroup.toggleVisibility(deliveryPrice.cashOnDeliveryObject != null)
        checkoutStepThreeSummeryDeliveryPriceTitleTextView.text = deliveryPrice.shippingCostTitle
    }

    private fun observeLoading(loading: Boolean) {
        checkoutStepThreeProgressBar.toggleVisibility(loading)
        // Disabling the pay button while loading keeps a second payment or order request from
        // being sent before the current one ends.
        checkoutStepThreePayButton.isEnabled = !loading
    }

    private fun observeSingleEventCart(basket: BasketObject) {
        sharedViewModel.updateBasket(basket)
    }

    // Subtracts the coupon discount from the total price and notifies the delivery price observers.
    private fun observeCouponResponse(response: CheckoutCouponCodeObject.Response?) {
        // The total is changed in place on the held object, and the assignment is skipped if no
        // delivery price is held. For example, a total of 500000 with a discount of 50000 becomes
        // 450000.
        sharedViewModel.deliveryPriceLiveData.value?.totalPrice =
            (sharedViewModel.deliveryPriceLiveData.value?.totalPrice).orZero() - (response?.discount).orZero()
        sharedViewModel.deliveryPriceLiveData.clearValue()
    }

    private fun observeBasket(basket: BasketObject) {
        // Only the first product is shown, so the basket must hold at least one product or this
        // indexing throws.
        val product = basket.products[0]
        checkoutStepThreeProductNameTextView.text = product.title
        val color = if ((context?.isDark()).orFalse()) "#6A6D70" else "#030a17"
        val price = product.price.toPriceString()
        checkoutStepThreeSummeryPriceTextView.text = HtmlCompat.fromHtml(
            "<font color=$color>$price</font> <font color=#b0b3b6>${getText(R.string.toman)}</font>",
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        val shop = basket.products[0].shop
        checkoutStepThreeShopTextView.text = shop.title
    }

    private fun observeSelectedCount(count: Int) {
        val color = if ((context?.isDark()).orFalse()) "#6A6D70" else "#030a17"
        // The count is rendered with the same theme colour rule as the prices, followed by the
        // number label in grey.
        checkoutStepThreeSummeryCountTextView.text = HtmlCompat.fromHtml(
            "<font color=$color>$count</font> <font color=#b0b3b6>${getText(R.string.number)}</font>",
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
