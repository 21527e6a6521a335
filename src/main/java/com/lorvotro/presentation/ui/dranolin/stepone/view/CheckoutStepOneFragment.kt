/*
 * Shows the first checkout step: it loads a basket for the ad summary passed in the arguments,
 * hands it to an activity-scoped shared view model, and draws product, shop, price, count and
 * banner from that shared basket. onCreate builds both view models, so the factory must be
 * assigned before then. onViewCreated wires the buttons, onActivityCreated subscribes to both
 * models, and onViewStateRestored asks for data only when the shared basket is still empty. Count
 * limits reported by the shared model switch the increase and decrease buttons on and off.
 */
package com.lorvotro.presentation.ui.dranolin.stepone.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import bf.BackPressEvent
import bf.CallClickEvent
import bl.CheckoutStepOneViewModel
import com.lorvotro.domain.entity.cart.BasketObject
import com.lorvotro.domain.entity.dranolin.AdSummaryForPaymentObject
import com.lorvotro.presentation.common.extension.loadImageFromUrl
import de.BaseToolbarFragment
import de.DecreaseClickListener
import de.IncreaseClickListener
import de.NextClickListener
import ed.Drawables
import ed.LayoutRes2
import ed.R_string
import fe.ToolbarPolicy
import g4.orFalse
import i5.PriceFormatter
import kotlinx.android.synthetic.main.fragment_checkout_step_one.*
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import s.BannerTransformation
import ud.hide
import ud.isNightMode
import ud.observe
import ud.observeOnce
import ud.showIf
import wk.CheckoutNavigator
import wk.CheckoutSharedViewModel
import yi.StepEvent
import z8.isNotNullOrEmpty

class CheckoutStepOneFragment : BaseToolbarFragment(), ToolbarPolicy {

    override val title: Int?
        get() = null
    override val subtitle: Int?
        get() = null
    override val screenName: String = "Checkout"

    /**
     * Assigned in onCreate from the factory below, so it can only be read after onCreate has run.
     */
    lateinit var viewModel: CheckoutStepOneViewModel
    lateinit var factory: ViewModelFactory
    lateinit var navigator: CheckoutNavigator
    /**
     * Comes from requireActivity(), so it outlives this fragment and keeps the basket and count
     * across fragment recreation.
     */
    lateinit var sharedViewModel: CheckoutSharedViewModel

    /**
     * The event is sent on every tap, but viewModel.call() runs only from the dialog's button
     * listener.
     */
    override val callClickListener: (View) -> Unit = {
        eventDispatcher().dispatch(CallClickEvent(1))
        showFixedDialog(
            title = R_string.secure_call_dialog_title,
            message = R_string.secure_call_dialog_message,
            buttonTitle = R_string.understood,
            listener = { viewModel.call() }
        )
    }

    /**
     * Read from the arguments on every access. The cast is non-null, so "object1" must hold an
     * AdSummaryForPaymentObject before the fragment uses it.
     */
    private val getAdSummary: AdSummaryForPaymentObject
        get() = arguments?.getSerializable("object1") as AdSummaryForPaymentObject

    override fun onBackPressed(): Boolean {
        eventDispatcher().dispatch(BackPressEvent(1))
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(viewModel) {
            observeOnce(navigateUrl) { navigator.navigateToUrl(it) }
            // The step model's basket is not drawn directly; observeSingleEventCart copies it into
            // the shared model, which observeBasket then renders.
            observe(basket, ::observeSingleEventCart)
            observe(loading, ::observeLoading)
            observe(message, ::showMessage)
        }
        with(sharedViewModel) {
            // Both models' message streams go to showMessage, so errors from either one show the
            // same way.
            observe(basket, ::observeBasket)
            observe(selectedCount, ::observeSelectedCount)
            observe(message, ::showMessage)
            observe(reachedMaxCount, ::observeReachedMaxCount)
            observe(reachedMinCount, ::observeReachedMinCount)
        }
    }

    private fun observeSingleEventCart(basket: BasketObject) {
        // The ad summary is stored next to the basket so that later code reading the shared model
        // has both.
        sharedViewModel.updateBasket(basket)
        sharedViewModel.adSummary = getAdSummary
    }

    private fun observeLoading(isLoading: Boolean) {
        checkoutStepOneProgressBar.showIf(isLoading)
        // Next stays disabled during a request, so the user cannot move on before the basket
        // arrives.
        checkoutStepOneNextButton.isEnabled = !isLoading
    }

    private fun observeBasket(basket: BasketObject) {
        // Only the first product is shown, so the basket must hold at least one product or this
        // line throws.
        val item = basket.products[0]
        checkoutStepOneTitleTextView.text = item.title
        // Night mode picks the other price color, while the currency label keeps a fixed color in
        // both modes.
        val color = if (context?.isNightMode() == true) "#d0d1d3" else "#424750"
        val price = PriceFormatter.format(item.price)
        val toman = getText(R_string.toman)
        // The price and currency label go into two font tags and are parsed into one styled text.
        // For example, a formatted price P becomes "<font color=…>P</font> <font
        // color=…>toman-text</font>".
        val spanned = HtmlCompat.fromHtml(
            "<font color=$color>$price</font> <font color=#b0b3b6>$toman</font>",
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        checkoutStepOnePriceTextView.text = spanned
        // Shows the raw count first; observeSelectedCount later replaces it with the count_x
        // string.
        checkoutStepOneCountTextView.text = item.down.count.toString()
        checkoutStepOneAvatarImageView.loadImageFromUrl(
            url = item.image,
            placeHolder = Drawables.image_place_holder
        )
        val shop = basket.products[0].shop
        checkoutStepOneShopIconImageView.loadImageFromUrl(
            url = shop.icon,
            placeHolder = Drawables.ic_all_shops
        )
        checkoutStepOneShopNameTextView.text = shop.title
        val banner = basket.banner
        checkoutStepOneBannerTitleTextView.text = banner.title
        checkoutStepOneBannerDescriptionTextView.text = banner.description
        // A banner without an icon hides the image view instead of loading an empty URL.
        if (banner.icon.isNotNullOrEmpty()) {
            checkoutStepOneBannerIconImageView.loadImageFromUrl(
                url = banner.icon,
                imageTransform = BannerTransformation()
            )
        } else {
            checkoutStepOneBannerIconImageView.hide()
        }
    }

    private fun observeSelectedCount(count: Int) {
        checkoutStepOneCountTextView.text = getString(R_string.count_x, count.toString())
    }

    private fun observeReachedMaxCount(reached: Boolean) {
        // At the maximum, the increase button is disabled and its content description changes to
        // match, so accessibility services report the disabled state.
        checkoutStepOneIncreaseCountImageButton.isEnabled = !reached
        checkoutStepOneIncreaseCountImageButton.contentDescription =
            if (reached) getString(R_string.increase_disable_image_description)
            else getString((R_string.increase_enable_image_description))
    }

    private fun observeReachedMinCount(reached: Boolean) {
        checkoutStepOneDecreaseCountImageButton.isEnabled = !reached
        checkoutStepOneDecreaseCountImageButton.contentDescription =
            if (reached) getString(R_string.decrease_disable_image_description)
            else getString((R_string.decrease_enable_image_description))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory).get(CheckoutStepOneViewModel::class.java)
        sharedViewModel = ViewModelProvider(requireActivity(), factory).get(CheckoutSharedViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutRes2.fragment_checkout_step_one, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkoutStepOneNextButton.setOnClickListener(NextClickListener(this))
        checkoutStepOneIncreaseCountImageButton.setOnClickListener(
            IncreaseClickListener(
                this
            )
        )
        checkoutStepOneDecreaseCountImageButton.setOnClickListener(
            DecreaseClickListener(
                this
            )
        )
        // Stays false when arguments are missing or lack "object3", because of the default and
        // orFalse.
        sharedViewModel.isFromAd = arguments?.getBoolean("object3", false).orFalse()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The fetch runs only when the shared basket is empty, so a fragment recreated under the
        // same activity reuses the loaded basket.
        if (sharedViewModel.basket.value == null)
            viewModel.getInfo(getAdSummary)
        setToolbarTitle(getString(R_string.purchase))
        checkoutStepOneIndicator.setStep(1).also {
            // A null saved state means first creation, so the step event is sent once and not
            // again after a configuration change.
            if (savedInstanceState == null)
                eventDispatcher().dispatch(StepEvent(1, 1))
        }
    }

    companion object

}
