/*
 * Shows a checkout screen for a single listing, where the buyer picks a quantity, sees prices and
 * a banner, and starts payment. onCreate builds the view model from the injected factory.
 * onViewStateRestored gives it the ad summary from the arguments and asks for info by listing id,
 * but only when no basket is loaded yet. The observers set up in onActivityCreated draw the
 * basket, prices, counts and button states, and pass navigation on to the navigator. Click
 * listeners set in onViewCreated only forward to view model methods, and every visible change
 * comes back through those observers.
 */
package com.lorvotro.presentation.ui.dranolin.payment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.google.android.material.button.MaterialButton
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.dranolin.AdSummaryForPaymentObject
import com.lorvotro.presentation.common.extension.loadImageFromUrl
import com.lorvotro.presentation.common.toolbar.policy.IToolbarPolicySociable
import com.lorvotro.presentation.common.widget.RoundCornerImageView
import com.lorvotro.presentation.ui.dranolin.payment.viewmodel.PaymentCheckoutViewModel
import events.CallClickEvent
import events.PageViewEvent
import helpers.isTrue
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import navigation.CheckoutNavigator
import pricing.PriceFormatter
import resources.R
import strings.StringUtils
import transform.CircleTransformation
import util.hide
import util.isDarkMode
import util.observe
import util.observeNonNull
import util.setVisible

class PaymentCheckoutFragment : BaseFragment(), IToolbarPolicySociable {

    /**
     * Must be assigned before onActivityCreated, because the observers call it; an unset lateinit
     * throws when first read.
     */
    lateinit var navigator: CheckoutNavigator

    /**
     * Read in onCreate, so it has to be injected before that callback runs.
     */
    lateinit var factory: ViewModelFactory
    lateinit var viewModel: PaymentCheckoutViewModel

    /**
     * Every observer finds its views through requireView, so it relies on the layout inflated in
     * onCreateView being attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with(viewModel) {
            observeNonNull(contactInfo) { navigator.openContactInfo(it) }
            // While loading is true the progress bar shows and the pay button is disabled, so
            // payment cannot be started again until loading ends.
            observe(loading) {
                requireView().findViewById<ProgressBar>(R.id.paymentCheckoutProgressBar)
                    .setVisible(it)

                requireView().findViewById<MaterialButton>(R.id.paymentCheckoutPayButton)
                    .isEnabled = !it
            }

            // Only products[0] is rendered, so the basket must hold at least one product or
            // indexing throws.
            observe(basket) {

                requireView().findViewById<AppCompatTextView>(R.id.paymentCheckoutTitleTextView).text =
                    it.products[0].title

                // The amount is wrapped in a font tag whose color depends on dark mode, while the
                // currency word keeps a fixed grey; HtmlCompat then turns the tags into styled
                // spans.
                val colorCode = if (context?.isDarkMode().isTrue()) "#6A6D70" else "#030a17"

                val price =
                    "<font color=$colorCode>${PriceFormatter.format(it.products[0].price)}</font> <font color=#b0b3b6>${getText(
                        R.string.toman
                    )}</font>"
                requireView().findViewById<AppCompatTextView>(R.id.paymentCheckoutPriceTextView).text =
                    HtmlCompat.fromHtml(price, HtmlCompat.FROM_HTML_MODE_COMPACT)

                // The summary line is built from the same unit price, in the same markup, as the
                // main price line.
                val summeryPrice =
                    "<font color=$colorCode>${PriceFormatter.format(it.products[0].price)}</font> <font color=#b0b3b6>${getText(
                        R.string.toman
                    )}</font>"
                requireView().findViewById<AppCompatTextView>(R.id.paymentCheckoutSummeryPriceTextView).text =
                    HtmlCompat.fromHtml(
                        summeryPrice,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )

                // The basket's down count is written here first; any later itemCount update
                // overwrites this view with the count_x format.
                requireView().findViewById<AppCompatTextView>(R.id.paymentCheckoutCountTextView).text =
                    it.products[0].down.count.toString()

                // The avatar loads only while a context exists, with a placeholder shown until the
                // image arrives.
                context?.let { _ ->
                    val paymentCheckoutAvatarImageView =
                        requireView().findViewById<RoundCornerImageView>(R.id.paymentCheckoutAvatarImageView)
                    paymentCheckoutAvatarImageView.loadImageFromUrl(
                        it.products[0].image,
                        imagePlaceholder = R.drawable.image_place_holder
                    )
                }

                requireView().findViewById<AppCompatTextView>(R.id.paymentCheckoutShopNameTextView).text =
                    it.products[0].shop.title

                requireView().findViewById<AppCompatTextView>(R.id.paymentCheckoutBannerTitleTextView).text =
                    it.banner.title

                // A non-empty banner icon is loaded with a circle transformation; a null or empty
                // icon hides the image view instead.
                context?.let { context ->
                    if (StringUtils.isNotNullOrEmpty(it.banner.icon)) {
                        val checkoutStepOneBannerIconImageView =
                            requireView().findViewById<AppCompatImageView>(R.id.checkoutStepOneBannerIconImageView)
                        checkoutStepOneBannerIconImageView.loadImageFromUrl(
                            it.banner.icon,
                            circle = CircleTransformation()
                        )
                    } else {
                        requireView().findViewById<AppCompatImageView>(R.id.checkoutStepOneBannerIconImageView)
                            .hide()
                    }

                }
                requireView().findViewById<AppCompatTextView>(R.id.paymentCheckoutBannerDescriptionTextView).text =
                    it.banner.description


            }
            // One total feeds two labels. A total of 150000 becomes the formatted amount inside
            // the toman_x summary text and the pay_x button text.
            observe(totalPrice) {
                requireView().findViewById<AppCompatTextView>(R.id.paymentCheckoutSummeryTotalPriceTextView).text =
                    getString(R.string.toman_x, PriceFormatter.format(it))

                requireView().findViewById<MaterialButton>(R.id.paymentCheckoutPayButton).text =
                    getString(R.string.pay_x, PriceFormatter.format(it))


            }

            // A true flag disables the increase button, and its content description switches to
            // the disabled wording so accessibility services report the state.
            observe(upDisabled) {

                requireView().findViewById<AppCompatImageButton>(R.id.paymentCheckoutIncreaseCountImageButton).isEnabled =
                    !it

                requireView().findViewById<AppCompatImageButton>(R.id.paymentCheckoutIncreaseCountImageButton).contentDescription =
                    if (it) getString(R.string.increase_disable_image_description)
                    else getString(R.string.increase_enable_image_description)


            }

            // Same as the increase button, applied to the decrease button.
            observe(downDisabled) {

                requireView().findViewById<AppCompatImageButton>(R.id.paymentCheckoutDecreaseCountImageButton).isEnabled =
                    !it

                requireView().findViewById<AppCompatImageButton>(R.id.paymentCheckoutDecreaseCountImageButton).contentDescription =
                    if (it) getString(R.string.decrease_disable_image_description)
                    else getString(R.string.decrease_enable_image_description)

            }

            // Sets the stepper text through count_x, then rebuilds the summary count with the same
            // dark-mode color markup used for prices.
            observe(itemCount) {
                requireView().findViewById<AppCompatTextView>(R.id.paymentCheckoutCountTextView).text =
                    getString(R.string.count_x, it.toString())

                val colorCode = if (context?.isDarkMode().isTrue()) "#6A6D70" else "#030a17"

                val summaryCount =
                    "<font color=$colorCode>${it}</font> <font color=#b0b3b6>${getText(
                        R.string.number
                    )}</font>"
                requireView().findViewById<AppCompatTextView>(R.id.paymentCheckoutSummeryCountTextView).text =
                    HtmlCompat.fromHtml(
                        summaryCount,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )

            }
            // The emitted value is passed to the navigator together with the screen name
            // "Checkout".
            observe(showRegister) {
                navigator.openRegister(this@PaymentCheckoutFragment, it, "Checkout")
            }

            observeNonNull(paymentLinkData) {
                navigator.openPaymentLink(it)
            }

            // Each message is passed by method reference to showMessage.
            observe(message, this@PaymentCheckoutFragment::showMessage)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model and its LiveData outlive configuration
        // changes; that is why onViewStateRestored can check basket before fetching.
        viewModel =
            ViewModelProvider(this, factory).get(PaymentCheckoutViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_payment_checkout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Increase and decrease only call up or down; the new count and the button states come
        // back through the observers.
        requireView().findViewById<AppCompatImageButton>(R.id.paymentCheckoutIncreaseCountImageButton)
            .setOnClickListener {
                viewModel.up()
            }

        requireView().findViewById<AppCompatImageButton>(R.id.paymentCheckoutDecreaseCountImageButton)
            .setOnClickListener {
                viewModel.down()
            }

        requireView().findViewById<MaterialButton>(R.id.paymentCheckoutPayButton).setOnClickListener {
            viewModel.paymentPay()
        }

        requireView().findViewById<AppCompatTextView>(R.id.paymentCheckoutTermsConditionsTextView)
            .setOnClickListener {
                // Uses the static termsNavigator on CheckoutNavigator rather than the injected
                // navigator instance.
                CheckoutNavigator.termsNavigator(this)
            }

    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Skips the fetch when the retained view model already has a basket, so a recreated view
        // shows the existing data.
        if (viewModel.basket.value == null) {
            arguments?.getSerializable("object") as? ChatObject
            viewModel.apply {
                // adSummary is assigned before getInfo runs, so the view model holds the summary
                // when the request starts.
                adSummary = adSummaryObject
                getInfo(adSummaryObject.listingId)
            }
        }

        setToolbarTitle(getString(R.string.purchase))

        var termsAndConditions =
            getString(R.string.secure_purchase_terms_and_conditions)

        // In dark mode the dark variant of the terms text replaces the default; LEGACY mode keeps
        // the markup's block spacing.
        if (context?.isDarkMode().isTrue()) {
            termsAndConditions =
                getString(R.string.secure_purchase_terms_and_conditions_dark)
        }

        requireView().findViewById<AppCompatTextView>(R.id.paymentCheckoutTermsConditionsTextView).text =
            HtmlCompat.fromHtml(
                termsAndConditions,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        // A null saved state means a fresh entry, so the page view is logged once and not again
        // after restoration.
        if (savedInstanceState == null) {
            eventLogger.log(PageViewEvent(1))
        }
    }

    /**
     * Re-read from the arguments on every access. The cast is not a safe cast, so it throws if
     * "object1" is missing, which is the key newInstance writes.
     */
    val adSummaryObject
        get() = arguments?.getSerializable("object1") as AdSummaryForPaymentObject

    override fun getScreenName(): String = "Checkout"

    /**
     * Logs the call click, then shows a dialog; viewModel.call runs only when the positive button
     * is pressed.
     */
    override val callClickListener: (View) -> Unit = {
        eventLogger.log(CallClickEvent(1))

        val builder = AlertDialog.Builder(hostContext(), R.style.AppThemeDayNight_Dialog)
        builder.setTitle(R.string.secure_call_dialog_title)
            .setMessage(R.string.secure_call_dialog_message)
            .setPositiveButton(R.string.understood) { _, _ ->
                viewModel.call()
            }
            .show()
    }

    /**
     * The toolbar policy hides the header, search and more buttons, shows back and cart, and
     * leaves title and subtitle null; the purchase title is set separately in onViewStateRestored.
     */
    override val headerVisibility: Int
        get() = View.GONE

    override val searchVisibility: Int
        get() = View.GONE

    override val title: Int?
        get() = null

    override val subtitle: Int?
        get() = null

    override val backButtonVisibility: Int
        get() = View.VISIBLE

    override val moreButtonVisibility: Int
        get() = View.GONE

    override val cartButtonVisibility: Int
        get() = View.VISIBLE

    companion object {
        /**
         * Stores the summary under "object1", the key adSummaryObject reads back.
         */
        fun newInstance(adSummaryForPaymentObject: AdSummaryForPaymentObject) =
            PaymentCheckoutFragment().apply {
                arguments = bundleOf("object1" to adSummaryForPaymentObject)
            }
    }
}
