/*
 * Shows a checkout screen for a purchase chosen on the previous back-stack screen, lets the user
 * apply a coupon and pick a payment gateway, then submits the order. onCreate gets an
 * activity-scoped MainViewModel and a fragment-scoped PaymentCheckoutViewModel and subscribes
 * observer classes to the checkout view model's LiveData. onCreateView finds every child view by
 * id and assembles a CardListBinding by hand; onViewCreated then wires the adapters and listeners
 * and reads the purchase from the back stack. The gateway tapped in the list is stored in
 * MainViewModel and read back only when the pay button is pressed. binding is non-null only
 * between onCreateView and onDestroyView, and the methods that use it assert it with !!.
 */
package com.lorvotro.presentation.ui.checkout.view

import com.google.android.material.snackbar.Snackbar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.common.reflect.w_2
import com.lorvotro.core.common.general.extension.formatNumber
import com.lorvotro.domain.entity.checkout.PaymentInfoObject
import com.lorvotro.domain.entity.lormedor.PrineViaObject
import com.lorvotro.domain.entity.zaldefen.SelectedZaldeFenObject
import com.lorvotro.presentation.common.extension.EditTextWatcher
import com.lorvotro.presentation.common.extension.getInstallSource
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.common.extension.hideKeyboard
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setOnSafeClickListener
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.checkout.viewmodel.PaymentCheckoutViewModel
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import app.binding.CardListBinding
import app.binding.FormRowBinding
import app.binding.PriceSummaryBinding
import app.binding.SplitHolder
import com.lorvotro.core.common.presentation.view.ViewModelFactory as ViewModelFactory2
import checkout.GatewayAdapter
import checkout.PaymentInfoAdapter
import javax.inject.Inject

/**
 * The ViewModelFactory arrives by field injection, so it must be set before onCreate runs, because
 * onCreate uses it first.
 */
class PaymentCheckoutFragment : BaseFragment() {

    override fun getScreenName(): String = "PaymentCheckoutPage"

    val rootViewId: Int = 2131363735

    /**
     * Set in onCreateView and set back to null in onDestroyView, so the fragment keeps no view
     * references after its views are torn down; every use asserts it with !!.
     */
    var binding: CardListBinding? = null

    @Inject
    lateinit var factory: ViewModelFactory2

    /**
     * Shared through the activity, so the gateway chosen here and the visibility flag set in
     * onStart and onStop reach the same instance that other screens of that activity use.
     */
    lateinit var mainViewModel: MainViewModel
    /**
     * Scoped to this fragment, so it lives until onDestroy, where its destroyBazaarIAB hook is
     * called.
     */
    lateinit var viewModel: PaymentCheckoutViewModel
    lateinit var adapter: GatewayAdapter
    lateinit var paymentInfoAdapter: PaymentInfoAdapter

    /**
     * Becomes true after an accepted coupon and false after a rejected one in applyCouponState;
     * the coupon field's text watcher passes it back unchanged, so typing only restyles the
     * button.
     */
    var couponApplied: Boolean = false

    /**
     * Filled by generatePaymentInfoModels during onViewCreated, and later passed to
     * onAdditionalStep; for a given PAYMENT_TYPE only one of these two fields is assigned.
     */
    var selectedPackage: PrineViaObject? = null
    var selectedZaldeFen: SelectedZaldeFenObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity() as the owner returns the activity's existing MainViewModel instead of
        // a new one.
        mainViewModel =
            ViewModelProvider(requireActivity(), factory).get(MainViewModel::class.java)
        viewModel =
            ViewModelProvider(this, factory).get(PaymentCheckoutViewModel::class.java)

        // The install source is stored on the view model before any observer is registered.
        viewModel.platform = requireActivity().getInstallSource()

        with(viewModel) {
            couponCheckResult.observeLiveData(this@PaymentCheckoutFragment, CouponResponseObserver(this@PaymentCheckoutFragment))

            errorEvent.observeLiveData(this@PaymentCheckoutFragment) { showResultMessage(it, Snackbar.LENGTH_SHORT) }

            // Any emission, whatever its value, sends the user back one step.
            cancelStatus.observeLiveData(this@PaymentCheckoutFragment) {
                activity?.onBackPressed()
            }

            // The status observer runs first, and then the additional step gets the modal's
            // fields, with null flags read as false and a null redirect URL as an empty string.
            observeLiveData(paymentModalDetail, this@PaymentCheckoutFragment) { paymentModal ->
                PaymentStatusObserver(this@PaymentCheckoutFragment)(paymentModal)
                // If fragmentManager is null the lambda returns Unit early, so onAdditionalStep is
                // skipped, although the status observer has already run for that modal.
                viewModel.onAdditionalStep(
                    paymentModal.useStorageBalance ?: false,
                    selectedPackage,
                    selectedZaldeFen,
                    fragmentManager ?: return@observeLiveData Unit,
                    paymentModal.paymentRedirectUrl ?: "",
                    paymentModal.paymentRecurrent ?: false
                )
            }

            // The summary texts and the pay button follow the payable amount.
            payableAmount.observeLiveData(this@PaymentCheckoutFragment, TotalPriceObserver(this@PaymentCheckoutFragment))

            isLoading.observeLiveData(this@PaymentCheckoutFragment, ProgressbarObserver(this@PaymentCheckoutFragment))

            paymentOrder.observeLiveData(this@PaymentCheckoutFragment, PaymentTypeObserver(this@PaymentCheckoutFragment))

            gatewaysState.observeLiveData(this@PaymentCheckoutFragment, PaymentCheckoutGatewayObserver(this@PaymentCheckoutFragment))

            // True while the gateways load.
            totalPrice.observeLiveData(this@PaymentCheckoutFragment, PaymentCheckoutProgressObserver(this@PaymentCheckoutFragment))
        }

    }

    /**
     * Each child is fetched by id; missingView throws if one is absent, so a layout that lacks a
     * required view fails here instead of later. Some lookups discard their result and only check
     * that the view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every required child must exist; a missing one fails with its resource name.
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(2131558763, container, false)
        val couponLineView = ViewBindings.findChildViewById<View>(view, 2131362880)
            ?: missingView(view, 2131362880)
        val couponShadowView = ViewBindings.findChildViewById<View>(view, 2131362882)
            ?: missingView(view, 2131362882)
        val noticeText = ViewBindings.findChildViewById<TextView>(view, 2131363615)
            ?: missingView(view, 2131363615)
        val noticeSubText = ViewBindings.findChildViewById<TextView>(view, 2131363616)
            ?: missingView(view, 2131363616)
        val couponLayout = ViewBindings.findChildViewById<View>(view, 2131363733)
            ?: missingView(view, 2131363733)
        // The coupon button and field are searched inside couponLayout, not in the whole layout.
        val couponButton = ViewBindings.findChildViewById<MaterialButton>(couponLayout, 2131362879)
            ?: missingView(couponLayout, 2131362879)
        val couponEditText = ViewBindings.findChildViewById<AppCompatEditText>(couponLayout, 2131362881)
            ?: missingView(couponLayout, 2131362881)
        // couponLayout is cast to LinearLayout, so the cast throws ClassCastException if the
        // layout uses another view type for that id.
        val coupon = w_2(couponLayout as LinearLayout, 5, couponButton, couponEditText)
        val couponTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363734)
            ?: missingView(view, 2131363734)
        val couponDivider = ViewBindings.findChildViewById<View>(view, 2131363736)
            ?: missingView(view, 2131363736)
        val infoContainer = ViewBindings.findChildViewById<LinearLayout>(view, 2131363738)
            ?: missingView(view, 2131363738)
        // The result is not kept; the lookup only makes sure this view exists.
        ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363744)
            ?: missingView(view, 2131363744)
        val infoDivider = ViewBindings.findChildViewById<View>(view, 2131363745)
            ?: missingView(view, 2131363745)
        val summaryView = ViewBindings.findChildViewById<View>(view, 2131363746)
            ?: missingView(view, 2131363746)
        ViewBindings.findChildViewById<Guideline>(summaryView, 2131363367)
            ?: missingView(summaryView, 2131363367)
        // summaryView is cast to ConstraintLayout only after its guideline has been found, and the
        // children below are searched within it.
        val summaryLayout = summaryView as ConstraintLayout
        val summaryDivider = ViewBindings.findChildViewById<View>(summaryView, 2131363757)
            ?: missingView(summaryView, 2131363757)
        ViewBindings.findChildViewById<AppCompatTextView>(summaryView, 2131363759)
            ?: missingView(summaryView, 2131363759)
        val discountValue = ViewBindings.findChildViewById<AppCompatTextView>(summaryView, 2131363760)
            ?: missingView(summaryView, 2131363760)
        ViewBindings.findChildViewById<AppCompatTextView>(summaryView, 2131363761)
            ?: missingView(summaryView, 2131363761)
        val priceValue = ViewBindings.findChildViewById<AppCompatTextView>(summaryView, 2131363762)
            ?: missingView(summaryView, 2131363762)
        ViewBindings.findChildViewById<AppCompatTextView>(summaryView, 2131363763)
            ?: missingView(summaryView, 2131363763)
        ViewBindings.findChildViewById<AppCompatTextView>(summaryView, 2131363764)
            ?: missingView(summaryView, 2131363764)
        val vatValue = ViewBindings.findChildViewById<AppCompatTextView>(summaryView, 2131363765)
            ?: missingView(summaryView, 2131363765)
        ViewBindings.findChildViewById<AppCompatTextView>(summaryView, 2131363766)
            ?: missingView(summaryView, 2131363766)
        val totalValue = ViewBindings.findChildViewById<AppCompatTextView>(summaryView, 2131363767)
            ?: missingView(summaryView, 2131363767)
        ViewBindings.findChildViewById<Guideline>(summaryView, 2131363876)
            ?: missingView(summaryView, 2131363876)
        // discountValue in this summary binding is the view that applyCouponState resets to a
        // formatted zero when a coupon is rejected.
        val priceSummary = PriceSummaryBinding(
            summaryLayout, summaryDivider, discountValue, priceValue, vatValue, totalValue
        )
        val summaryBottomDivider = ViewBindings.findChildViewById<View>(view, 2131363747)
            ?: missingView(view, 2131363747)
        ViewBindings.findChildViewById<NestedScrollView>(view, 2131363748)
            ?: missingView(view, 2131363748)
        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363749)
            ?: missingView(view, 2131363749)
        val footerView = ViewBindings.findChildViewById<View>(view, 2131363750)
            ?: missingView(view, 2131363750)
        // The footer's tertiaryView is the pay button that onViewCreated wires to submit the
        // order.
        val footer = FormRowBinding.bindFrame(footerView)
        val toolbarView = ViewBindings.findChildViewById<View>(view, 2131363751)
            ?: missingView(view, 2131363751)
        // The toolbar's primary view gets the click listener with index 0 in onViewCreated, and
        // its secondary view gets the screen title.
        val toolbar = SplitHolder.bindToolbar(toolbarView)
        val gatewaysContainer = ViewBindings.findChildViewById<LinearLayout>(view, 2131363752)
            ?: missingView(view, 2131363752)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131363753)
            ?: missingView(view, 2131363753)
        val gatewayList = ViewBindings.findChildViewById<RecyclerView>(view, 2131363754)
            ?: missingView(view, 2131363754)
        ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363755)
            ?: missingView(view, 2131363755)
        val paymentInfoList = ViewBindings.findChildViewById<RecyclerView>(view, 2131363758)
            ?: missingView(view, 2131363758)
        // The returned root is the same inflated view, cast to RelativeLayout to match
        // CardListBinding.
        val root = view as RelativeLayout
        binding = CardListBinding(
            root, couponLineView, couponShadowView, noticeText, noticeSubText, coupon, couponTitle,
            couponDivider, infoContainer, infoDivider, priceSummary, summaryBottomDivider,
            contentLayout, footer, toolbar, gatewaysContainer, progressBar, gatewayList,
            paymentInfoList
        )
        return root
    }

    override fun onDestroyView() {
        // binding is cleared before super.onDestroyView(), so later code that reaches it with !!
        // throws instead of touching detached views.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs in onDestroy rather than onDestroyView, so it happens once per fragment
        // instance, not every time the view is recreated.
        viewModel.destroyBazaarIAB()
    }

    override fun onStart() {
        super.onStart()
        // The MainViewModel flag is false while this screen is started and returns to true in
        // onStop; the two calls always come in pairs.
        mainViewModel.setVisible(false)
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.setVisible(true)
    }

    /**
     * Relies on binding having been set in onCreateView; every binding!! below assumes that order.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!!.adapter as SplitHolder).apply {
            (primary as AppCompatImageView).setOnClickListener(PaymentCheckoutClickListener(this@PaymentCheckoutFragment, 0))
            (secondary as AppCompatTextView).text = getString(2132018019)
        }

        // Each holder's clicks go to the view model, which keeps the tapped gateway.
        adapter = GatewayAdapter { gateway ->
            HolderClickHandler(this)(gateway)
            mainViewModel.setCheckoutSelectGateway(gateway)
        }

        (binding!!.firstList as RecyclerView).apply {
            // Nested scrolling is turned off on both lists, so they scroll together with the
            // enclosing NestedScrollView instead of on their own.
            isNestedScrollingEnabled = false
            adapter = this@PaymentCheckoutFragment.adapter
        }

        paymentInfoAdapter = PaymentInfoAdapter()
        (binding!!.secondList as RecyclerView).apply {
            isNestedScrollingEnabled = false
            adapter = paymentInfoAdapter
        }

        (binding!!.helper as w_2).apply {
            (c_2 as MaterialButton).setOnClickListener(PaymentCheckoutClickListener(this@PaymentCheckoutFragment, 1))
            (d_2 as AppCompatEditText).addTextChangedListener(EditTextWatcher { _, _, _, _ ->
                applyCouponState(couponApplied, true)
            })
        }

        (binding!!.footerContainer as FormRowBinding).apply {
            // Submits with whichever gateway was last picked in the gateway list.
            (tertiaryView as MaterialButton).setOnSafeClickListener {
                // The gateway is passed to the view model before SubmitOrderClickListener runs, so
                // the submit sees the current choice; if nothing was tapped, it passes whatever
                // getCheckoutSelectGateway returns.
                viewModel.select(mainViewModel.getCheckoutSelectGateway())
                SubmitOrderClickListener(this@PaymentCheckoutFragment)()
            }
        }

        // The info block is shown only when the back stack gave items. For example, a missing or
        // unknown PAYMENT_TYPE gives an empty list, and the container is hidden.
        val items = generatePaymentInfoModels()
        if (items.isNotEmpty()) {
            (binding!!.listContainer as LinearLayout).setVisible()
            paymentInfoAdapter.setItems(items)
        } else {
            (binding!!.listContainer as LinearLayout).setGone()
        }
    }

    /**
     * Reads PAYMENT_TYPE from the previous back-stack entry and returns one row for each purchased
     * item. As side effects it sets selectedPackage or selectedZaldeFen and reports the selection
     * to the view model. For example, zaldeFen with a mandatory item, a bump item and two bradaVel
     * entries returns four rows in that order.
     */
    private fun generatePaymentInfoModels(): List<PaymentInfoObject> {
        val items = mutableListOf<PaymentInfoObject>()

        getPreviousBackStackValue<String>("PAYMENT_TYPE")?.apply {
            when (this) {
                "lormeDor" -> {
                    selectedPackage =
                        getPreviousBackStackValue<PrineViaObject>("PACKAGE_SELECTED_OBJECT")
                    // The view model is told about the package even when the back-stack value is
                    // null.
                    viewModel.onApplySelectedPackage(selectedPackage)
                    selectedPackage?.let {
                        // The package row copies its discount fields, while the feature rows below
                        // always carry zero for them.
                        items.add(
                            PaymentInfoObject(
                                name = it.name,
                                price = it.price,
                                discountedPrice = it.discountedPrice,
                                discountPercent = it.discountPercent
                            )
                        )
                    }
                }
                "zaldeFen" -> {
                    selectedZaldeFen =
                        getPreviousBackStackValue<SelectedZaldeFenObject>("PAID_FEATURE_SELECTED_OBJECT")

                    // The request is built only for a non-null selection, and the view model is
                    // notified only if map() returns non-null.
                    selectedZaldeFen?.apply {
                        val request = selectedZaldeFen?.map()
                        if (request != null) {
                            viewModel.onApplySelectedZaldeFen(request)
                        }
                    }
                    selectedZaldeFen?.let {
                        it.mandatoryItemObject?.let { item ->
                            items.add(
                                PaymentInfoObject(
                                    name = item.title,
                                    price = item.price,
                                    discountedPrice = 0L,
                                    discountPercent = 0
                                )
                            )
                        }

                        // A missing mandatory or bump item adds no row, so neither one is required
                        // for the other rows.
                        it.bumpItem?.let { item ->
                            items.add(
                                PaymentInfoObject(
                                    name = item.title,
                                    price = item.price,
                                    discountedPrice = 0L,
                                    discountPercent = 0
                                )
                            )
                        }

                        // Adds one row per bradaVel entry, in list order, after the mandatory and
                        // bump rows.
                        it.bradaVel.forEach { item ->
                            items.add(
                                PaymentInfoObject(
                                    name = item.title,
                                    price = item.price,
                                    discountedPrice = 0L,
                                    discountPercent = 0
                                )
                            )

                        }

                    }

                }
            }
        }
        // Returns an empty list when PAYMENT_TYPE is absent or matches neither branch.
        return items
    }

    /**
     * expanded false means a coupon check result: it sets couponApplied, and a rejection zeroes
     * the shown discount, clears the field and resets the coupon. expanded true only restyles. In
     * both cases an empty field disables the button, and the button label and field lock follow
     * applied.
     */
    fun applyCouponState(applied: Boolean, expanded: Boolean) {
        if (!expanded) {
            if (applied) {
                ((binding!!.helper as w_2).d_2 as AppCompatEditText).hideKeyboard()
                couponApplied = true
            } else {
                ((binding!!.holder as PriceSummaryBinding).discountValue as AppCompatTextView).text =
                    0L.formatNumber()
                ((binding!!.helper as w_2).d_2 as AppCompatEditText).text?.clear()
                // The view model's coupon state is reset as part of the same rejection.
                viewModel.resetCoupon()
                couponApplied = false
            }
        }
        // Reads the field after any clear above, so the button state matches what the user now
        // sees.
        if (((binding!!.helper as w_2).d_2 as AppCompatEditText).text.toString().isEmpty()) {
            ((binding!!.helper as w_2).c_2 as MaterialButton).isEnabled = false
            // The tint for an empty field differs from both tints used when there is text, so the
            // three states look different.
            setCouponButtonTint(2131099937)
        } else {
            when (applied) {
                true -> {
                    ((binding!!.helper as w_2).c_2 as MaterialButton).isEnabled = true
                    // An applied coupon keeps the button enabled with its own tint, so the user
                    // can still press it.
                    setCouponButtonTint(2131100476)
                }
                else -> {
                    ((binding!!.helper as w_2).c_2 as MaterialButton).isEnabled = true
                    // With text but no applied coupon, the button is enabled with the third tint,
                    // ready to submit the code.
                    setCouponButtonTint(2131100454)
                }
            }
        }
        ((binding!!.helper as w_2).c_2 as MaterialButton).text =
            resources.getString(if (applied) 2132018105 else 2132017259)
        ((binding!!.helper as w_2).d_2 as AppCompatEditText).isEnabled = !applied
    }

    /**
     * When the fragment has no context, the tint list is set to null, which removes any earlier
     * tint instead of leaving it in place.
     */
    fun setCouponButtonTint(colorRes: Int) {
        ((binding!!.helper as w_2).c_2 as MaterialButton).backgroundTintList =
            context?.let { ContextCompat.getColorStateList(it, colorRes) }
    }

}
