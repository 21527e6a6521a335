/*
 * Shows the wallet balance, a themed direct debit description and a wallet top-up panel with a
 * price field, step buttons and a list of suggested prices. Every amount the user types, steps or
 * pays with goes into priceSubject, which onCreate hands to the view model once. The view model
 * answers through observed streams: price actions and values rewrite the field, the credit balance
 * fills the balance line and suggestions, a charge URL opens a web view, and two toggles show or
 * hide the cards. onCreate must create the adapter and view model before onViewStateRestored wires
 * the views that use them.
 */
package com.lorvotro.presentation.ui.paymentway.view

import actions.PriceAction
import adapters.SuggestedPriceAdapter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.domain.entity.paymentway.CreditBalanceObject
import com.lorvotro.domain.entity.paymentway.SuggestedPriceObject
import com.lorvotro.domain.entity.paymentway.toSuggestedPriceList
import com.lorvotro.mobile.R
import com.lorvotro.presentation.adapter.BaseAction
import com.lorvotro.presentation.common.toolbar.policy.ToolbarClickPolicies
import com.lorvotro.presentation.ui.paymentway.viewmodel.PaymentWaysViewModel
import events.PaymentWaysEvent
import extensions.afterTextChanged
import com.lorvotro.presentation.common.extension.gone
import extensions.isDarkThemeOn
import extensions.observe
import com.lorvotro.presentation.common.extension.visible
import extensions.visibleIf
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_payment_ways.*
import navigation.navigateTo
import navigation.putArgument
import toolbar.ToolbarPolicy
import utils.formatWithSeparator
import utils.getWithoutSeparator
import utils.hasText
import utils.isTrue
import utils.toPriceValue
import com.lorvotro.core.common.presentation.view.ViewModelFactory

/**
 * Payment Ways is for viewing current user direct debit panel and account balance
 */
class PaymentWaysFragment : BaseFragment(), ToolbarPolicy {

    @Inject
    lateinit var factory: ViewModelFactory
    lateinit var viewModel: PaymentWaysViewModel

    override fun getScreenName(): String = "paymentWays"

    /**
     * A PublishSubject replays nothing, so only amounts emitted after the view model subscribes in
     * onCreate reach it.
     */
    private val priceSubject = PublishSubject.create<Long>()

    private val screenId = R.id.paymentWaysFragment

    lateinit var suggestedPriceAdapter: SuggestedPriceAdapter

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getTitle(): Int? {
        return R.string.payment_ways
    }

    override fun getSubtitle(): String? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_ways, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The click lambda runs only on a later tap, by which time viewModel below has been
        // assigned.
        suggestedPriceAdapter = SuggestedPriceAdapter { holder ->
            viewModel.observeClicks(holder.price)
        }

        // factory is lateinit, so it must be injected before this line or the access throws.
        viewModel = ViewModelProvider(this, factory).get(PaymentWaysViewModel::class.java)
        viewModel.apply {
            observe(actions, ::observeActions)
            observe(creditBalance, ::observeCreditBalance)
            observe(priceValue, ::updatePriceValue)
            observe(chargeWalletUrl, ::observeChargeWallet)
            observe(apWalletToggle, ::observeApWalletToggle)
            observe(directDebitToggle, ::observeApDirectDebitToggle)
            // Subscribed here, in onCreate, rather than per view, so one subscription outlives
            // view recreation.
            updatePrice(priceSubject)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Shows a zero balance until a credit balance arrives from the view model.
        showWalletBalance(0)

        val fileName: String =
            if (context?.isDarkThemeOn.isTrue()) {
                "directdebit_dark.html"
            } else {
                "directdebit.html"
            }

        // The whole asset is read and rendered with legacy HTML mode into the description.
        directDebitDescriptionTextView.text =
            HtmlCompat.fromHtml(
                activityContext.assets.open(fileName).bufferedReader().use { it.readText() },
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        // RecyclerView.Adapter throws if stable ids are changed while it has observers; the
        // adapter outlives the view, and onDestroyView detaches it so this check passes again on
        // the next view.
        if (!suggestedPriceAdapter.hasObservers()) {
            suggestedPriceAdapter.setHasStableIds(true)
        }
        apWalletSuggestedPriceRecyclerView.apply {
            setHasFixedSize(true)
            adapter = suggestedPriceAdapter
        }

        // Stays disabled until updatePriceValue sees an amount above zero.
        apWalletDecreaseCountImageButton.isEnabled = false
        apWalletDecreaseCountImageButton.setOnClickListener {
            apWalletCountEditText?.run {
                // Text that is not a number once separators are removed leaves the price as is.
                val currentPrice = text.toString().getWithoutSeparator().toLongOrNull() ?: return@setOnClickListener
                // With the amount equal to the step the result would be zero, so the warning toast
                // is shown instead and nothing is published.
                if (currentPrice > SuggestedPriceObject.CONSTANT_DECREASE_PRICE) {
                    priceSubject.onNext(currentPrice - SuggestedPriceObject.CONSTANT_DECREASE_PRICE)
                    return@setOnClickListener
                }
                showToast(R.drawable.toast_shape_warning, R.string.error_wallet_price_zero)
            }
        }
        apWalletIncreaseCountImageButton.setOnClickListener {
            apWalletCountEditText?.run {
                val currentPrice = text.toString().getWithoutSeparator().toLongOrNull() ?: return@setOnClickListener
                // Increasing uses the same step constant as decreasing, with no upper bound here.
                priceSubject.onNext(currentPrice + SuggestedPriceObject.CONSTANT_DECREASE_PRICE)
            }
        }
        apWalletPayButton.setOnClickListener {
            // Publishes the current field amount; text that is not a number after removing
            // separators publishes nothing.
            priceSubject.onNext(apWalletCountEditText.text.toString().getWithoutSeparator().toLongOrNull() ?: return@setOnClickListener)
        }

        apWalletCountEditText.afterTextChanged {
            onWalletCountChanged()
        }
        paymentWaysDirectDebitExpandableCardView.setOnExpandedListener { _, expanded ->
            if (expanded) {
                // The other card is collapsed 100 ms later without animation, leaving at most one
                // of the two expanded.
                Handler().postDelayed(
                    {
                        paymentWaysApWalletExpandableCardView.collapseWithoutAnimation()
                    }, 100
                )
            }
        }
        paymentWaysApWalletExpandableCardView.setOnExpandedListener { _, expanded ->
            analytics.track(PaymentWaysEvent(2))
            if (expanded) {
                Handler().postDelayed(
                    {
                        paymentWaysDirectDebitExpandableCardView.collapseWithoutAnimation()
                    }, 100
                )
            }
        }
    }

    private fun observeActions(action: BaseAction) {
        // Actions other than PriceAction are ignored.
        if (action is PriceAction) {
            updatePriceValue(action.price)
        }
    }

    private fun observeCreditBalance(creditBalance: CreditBalanceObject) {
        // Null data skips everything, including the re-marking below; a null balance keeps the
        // shown balance, and null prices hide the suggestion list.
        creditBalance.creditBalanceData?.run {
            balance?.run {
                showWalletBalance(this)
            }
            suggestionPrice?.run {
                prices?.let {
                    apWalletSuggestedPriceRecyclerView.visible()
                    suggestedPriceAdapter.updateItems(it.toSuggestedPriceList())
                } ?: apWalletSuggestedPriceRecyclerView.gone()
            }
            // Re-marks the suggestion matching the current amount after the list may have been
            // replaced.
            onWalletCountChanged()
        }
    }

    private fun observeChargeWallet(url: String?) {
        // Navigates only when the URL has text, passing it to the web view screen along with the
        // flag to show it.
        if (url.hasText()) {
            putArgument("url", url)
            putArgument("showUrl", true)
            navigateTo("android-app://com.lorvotro.mobile/webViewFragment", screenId)
        }
    }

    private fun observeApWalletToggle(visible: Boolean) {
        paymentWaysApWalletExpandableCardView.visibleIf(visible)
    }

    private fun observeApDirectDebitToggle(visible: Boolean) {
        paymentWaysDirectDebitExpandableCardView.visibleIf(visible)
    }

    private fun updatePriceValue(it: Long) {
        apWalletCountEditText.run {
            setText(getString(R.string.toman_x, it.formatWithSeparator()))
            // An amount of zero or less disables both decrease and pay.
            val shouldEnable = it > 0
            apWalletDecreaseCountImageButton.isEnabled = shouldEnable
            apWalletPayButton.isEnabled = shouldEnable
            // Moves the cursor to six characters before the end of the text just set.
            setSelection(length() - 6)
        }
    }

    private fun showWalletBalance(balance: Long) {
        // Colours are picked by theme; the label and the formatted balance are wrapped in separate
        // font tags and rendered as HTML.
        val balanceColor = if (context?.isDarkThemeOn == true) "#eff0f1" else "#424750"
        val priceColor = if (context?.isDarkThemeOn == true) "#8CC8FF" else "#0084ff"
        val text = "<font color=$balanceColor>موجودی کیف پول شما: </font><font " +
            "color=$priceColor>${balance.formatWithSeparator()} تومان</font>"
        apWalletCashTextView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun onDestroyView() {
        // Unregisters the RecyclerView from the longer-lived adapter so the old view is not
        // referenced and hasObservers turns false.
        apWalletSuggestedPriceRecyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Publishes the entered amount and marks the suggested price that equals it
     */
    private fun onWalletCountChanged() {
        // Separators are stripped first, e.g. "1,500,000" becomes "1500000", seven characters.
        var currentValue = apWalletCountEditText.text.toString().getWithoutSeparator()
        // Inputs longer than 14 characters are ignored entirely, which keeps toLong below far from
        // overflowing a Long.
        if (currentValue.length <= 14) {
            // Text that is not a number is published as zero.
            val price = currentValue.toLongOrNull() ?: 0L
            priceSubject.onNext(
                price.toPriceValue()
            )
            if (price > 0) {
                suggestedPriceAdapter.apply {
                    for (item in items) {
                        // Assumes every adapter item is a SuggestedPriceObject; any other type
                        // throws ClassCastException.
                        val suggestedPrice = item as SuggestedPriceObject
                        // Safe to parse here because price above zero means the same text already
                        // parsed; only an exact match is selected, all others cleared.
                        suggestedPrice.isSelected = suggestedPrice.price == currentValue.toLong()
                    }
                    // Redraws every row, since any number of selections may have changed.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun leftActionClickListener(): ((View) -> (Unit)) {
        return ToolbarClickPolicies.leftActionClick()
    }

    override fun rightActionClickListener(): ((View) -> (Unit)) {
        return ToolbarClickPolicies.rightActionClick()
    }

    override fun searchClickListener(): ((View) -> (Unit)) {
        return ToolbarClickPolicies.searchClick()
    }

    /**
     * Only the left toolbar action is visible on this screen; right action, search, filter and
     * sort are all gone.
     */
    override fun leftActionVisibility(): Int {
        return View.VISIBLE
    }

    override fun rightActionVisibility(): Int {
        return View.GONE
    }

    override fun searchVisibility(): Int {
        return View.GONE
    }

    override fun filterVisibility(): Int {
        return View.GONE
    }

    override fun sortVisibility(): Int {
        return View.GONE
    }
}
