/*
 * Fragment for topping up a wallet and viewing a direct debit agreement, shown as two expandable
 * cards of which only one stays open. onCreate builds the suggested-price adapter, gets the view
 * model, subscribes to its live values and hands it priceInputSubject with the main-thread
 * scheduler. onViewStateRestored then wires the views: typed text goes through submitPriceInput
 * into the subject, and priceLive or an AmountAction comes back through updatePriceValue, which
 * rewrites the field and enables or disables the buttons.
 */
package com.lorvotro.presentation.ui.paymentway.fragment.view

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.domain.entity.paymentway.CreditBalanceObject
import com.lorvotro.domain.entity.paymentway.toSuggestedPriceList
import com.lorvotro.presentation.common.widget.ExpandableCardView
import com.lorvotro.presentation.ui.paymentway.fragment.viewmodel.PaymentWaysViewModel
import com.lorvotro.presentation.common.view.BaseFragment
import ed.R
import ee.ApWalletClickEvent
import com.lorvotro.presentation.adapter.BaseAction
import fe.IToolbarPolicySociable
import com.lorvotro.core.common.general.extension.formatPrice
import i5.toPriceLong
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import lj.Navigator
import amount.AmountAction
import rh.SuggestedPriceAdapter
import ud.hide
import ud.isNightModeActive
import ud.observe
import com.lorvotro.presentation.common.extension.show
import ud.showIf
import ud.watchText
import z8.extractDigits
import z8.isNotNullOrEmpty

class PaymentWaysFragment : BaseFragment(),
    IToolbarPolicySociable {

    /**
     * Built in onCreate; its holder callback forwards each holder's actions to viewModel, so
     * viewModel must be assigned before any item binds.
     */
    lateinit var suggestedPriceAdapter: SuggestedPriceAdapter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Assigned in onCreate before any observer or view listener can use it.
     */
    lateinit var viewModel: PaymentWaysViewModel

    /**
     * A PublishSubject replays nothing, so an amount pushed before anything subscribes is dropped.
     */
    private val priceInputSubject = PublishSubject.create<Long>()

    override fun getScreenName(): String = "paymentWays"

    override val addButtonVisibility: Int
        get() = View.GONE

    override val subtitle: Int?
        get() = null

    override val title: Int?
        get() = R.string.payment_ways

    override val bottomBarVisibility: Int
        get() = View.GONE

    override val navigationVisibility: Int
        get() = View.VISIBLE

    override val filterVisibility: Int
        get() = View.GONE

    override val sortVisibility: Int
        get() = View.GONE

    companion object {
        /**
         * Zero is the fallback for a missing balance or unparsable input, and the threshold above
         * which the decrease and pay buttons are enabled.
         */
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_ways, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        suggestedPriceAdapter = SuggestedPriceAdapter({ holder ->
            viewModel.observeClicks(holder.actions)
        }, 1)

        // Scoped to this fragment, so the same instance and its live values are reused while the
        // fragment lives, and it must exist before the observe calls below.
        viewModel = ViewModelProvider(this, factory).get(PaymentWaysViewModel::class.java)

        observe(viewModel.clickAction, ::observeActions)
        observe(viewModel.creditBalanceLive, ::observeCreditBalance)
        observe(viewModel.priceLive, ::updatePriceValue)
        observe(viewModel.walletLinkLive, ::observeChargeWallet)
        observe(viewModel.apWalletToggleLive, ::observeApWalletToggle)
        observe(viewModel.apDirectDebitToggleLive, ::observeApDirectDebitToggle)

        viewModel.updatePrice(priceInputSubject, AndroidSchedulers.mainThread())
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Shows the last known balance, or zero until observeCreditBalance delivers the real one.
        updateWalletBalance(viewModel.creditBalanceLive.value?.creditBalanceData?.balance?.toLong() ?: DEFAULT_VALUE.toLong())

        // Reads the bundled HTML on every view restore; use closes the reader even if reading
        // fails.
        val directDebitAgreement = activityContext.assets.open("directdebit.html").bufferedReader().use { it.readText() }
        val directDebitDescription = HtmlCompat.fromHtml(directDebitAgreement, HtmlCompat.FROM_HTML_MODE_LEGACY)
        requireView().findViewById<TextView>(R.id.directDebitDescriptionTextView).text = directDebitDescription

        // RecyclerView throws if stable ids are changed while the adapter has observers, which
        // happens when the adapter kept from onCreate is reattached to a recreated view.
        if (!suggestedPriceAdapter.hasObservers()) {
            suggestedPriceAdapter.setHasStableIds(true)
        }
        requireView().findViewById<RecyclerView>(R.id.apWalletSuggestedPriceRecyclerView).apply {
            setHasFixedSize(true)
            adapter = suggestedPriceAdapter
        }

        requireView().findViewById<ImageButton>(R.id.apWalletDecreaseCountImageButton).apply {
            // Starts disabled with the pay button; updatePriceValue enables both once the price is
            // above zero.
            isEnabled = false
            setOnClickListener { viewModel.decreasePrice() }
        }

        requireView().findViewById<AppCompatImageButton>(R.id.apWalletIncreaseCountImageButton).apply {
            setOnClickListener { viewModel.increasePrice() }
        }

        requireView().findViewById<AppCompatButton>(R.id.apWalletPayButton).setOnClickListener {
            viewModel.chargeWallet()
        }

        // Every edit is reparsed and resubmitted, so the view model sees each intermediate amount.
        requireView().findViewById<AppCompatEditText>(R.id.apWalletCountEditText).watchText(onTextChange = {
            submitPriceInput()
        })

        // Opening this card collapses the wallet card after 100 ms; collapsing it leaves the other
        // card alone.
        requireView().findViewById<ExpandableCardView>(R.id.paymentWaysDirectDebitExpandableCardView).setOnExpandedListener { _, isExpanded ->
            if (isExpanded) {
                val apWalletCard = requireView().findViewById<ExpandableCardView>(R.id.paymentWaysApWalletExpandableCardView)
                Handler().postDelayed({
                    apWalletCard.collapse()
                }, 100L)
            }
        }

        requireView().findViewById<ExpandableCardView>(R.id.paymentWaysApWalletExpandableCardView).setOnExpandedListener { _, isExpanded ->
            analytics.track(ApWalletClickEvent(1))

            if (isExpanded) {
                val directDebitCard = requireView().findViewById<ExpandableCardView>(R.id.paymentWaysDirectDebitExpandableCardView)
                Handler().postDelayed({
                    directDebitCard.collapse()
                }, 100L)
            }
        }
    }

    /**
     * Strips everything but digits from the field, so formatted text such as "1,250,000" becomes
     * "1250000" and is pushed as 1250000 converted by toPriceLong. An empty field parses to null
     * and pushes zero.
     */
    fun submitPriceInput() {
        val currentPrice = requireView().findViewById<AppCompatEditText>(R.id.apWalletCountEditText).text.toString().extractDigits()

        // More than 14 digits is ignored entirely, which keeps the value within Long range;
        // nothing is pushed and the selection is left as it was.
        if (currentPrice.length <= 14) {
            (currentPrice.toLongOrNull() ?: DEFAULT_VALUE.toLong()).let {
                priceInputSubject.onNext(it.toPriceLong())

                // Only a positive amount selects a matching suggested price; zero leaves the
                // adapter's selection unchanged.
                if (it > DEFAULT_VALUE) {
                    suggestedPriceAdapter.findDifferentItemAndSetSelected(currentPrice)
                }
            }
        }
    }

    fun updateWalletBalance(balanceValue: Long) {
        // The label and the amount each get a separate colour for night and day mode, and both are
        // joined as HTML font tags.
        val walletBalanceColor = if (context?.isNightModeActive() == true) {
            "#eff0f1"
        } else {
            "#424750"
        }

        val walletCashValueColor = if (context?.isNightModeActive() == true) {
            "#8CC8FF"
        } else {
            "#0084ff"
        }

        val walletBalanceText = balanceValue.toLong().formatPrice()

        val walletCashStyledValue = String.format("<font color=%s>موجودی کیف پول شما: </font>", walletBalanceColor)
        val walletCashStyledAmount = String.format("<font color=%s>$walletBalanceText تومان</font>", walletCashValueColor)

        val htmlStyledBalance = walletCashStyledValue + walletCashStyledAmount

        // The label reads "Your wallet balance:" and the amount ends with the toman currency word.
        requireView().findViewById<AppCompatTextView>(R.id.apWalletCashTextView).text = HtmlCompat.fromHtml(htmlStyledBalance, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    fun updatePriceValue(price: Long) {
        // Writes the price back as formatted text.
        requireView().findViewById<EditText>(R.id.apWalletCountEditText).setText(getString(R.string.toman_x, price.toLong().formatPrice()))
        // A price of zero or less disables both the decrease and pay buttons.
        val isEnabled = price > DEFAULT_VALUE

        requireView().findViewById<AppCompatImageButton>(R.id.apWalletDecreaseCountImageButton).isEnabled = isEnabled
        requireView().findViewById<AppCompatButton>(R.id.apWalletPayButton).isEnabled = isEnabled

        requireView().findViewById<AppCompatEditText>(R.id.apWalletCountEditText).apply {
            // Moves the cursor six characters back from the end of the text just set.
            setSelection(length() - 6)
        }
    }

    /**
     * Only AmountAction changes the UI; any other click action is ignored.
     */
    private fun observeActions(action: BaseAction) {
        if (action is AmountAction) {
            updatePriceValue(action.amount)
        }
    }

    private fun observeCreditBalance(creditBalanceObject: CreditBalanceObject) {
        // A null balance keeps the text already shown. Null prices hide the suggestion list, while
        // a null suggestionPrice leaves its visibility as it was.
        creditBalanceObject.creditBalanceData?.let {
            it.balance?.let { walletCreditValue -> updateWalletBalance(walletCreditValue.toLong()) }

            it.suggestionPrice?.let { suggestionPrice ->
                val prices = suggestionPrice.prices
                if (prices != null) {
                    requireView().findViewById<RecyclerView>(R.id.apWalletSuggestedPriceRecyclerView).show()
                    suggestedPriceAdapter.updateItems(prices.toSuggestedPriceList())
                } else {
                    requireView().findViewById<RecyclerView>(R.id.apWalletSuggestedPriceRecyclerView).hide()
                }
            }

            // Resubmits the current field so the new suggestion list can mark the amount already
            // typed as selected.
            submitPriceInput()
        }
    }

    private fun observeChargeWallet(walletLinkUrl: String?) {
        // Opens the link only if it is neither null nor empty.
        if (walletLinkUrl.isNotNullOrEmpty())
            navigator.openUrl(walletLinkUrl)
    }

    /**
     * Shows or hides the wallet card as the view model decides.
     */
    private fun observeApWalletToggle(isVisible: Boolean) {
        requireView().findViewById<ExpandableCardView>(R.id.paymentWaysApWalletExpandableCardView)
            .showIf(isVisible)
    }

    /**
     * Shows or hides the direct debit card as the view model decides.
     */
    private fun observeApDirectDebitToggle(isVisible: Boolean) {
        requireView().findViewById<ExpandableCardView>(R.id.paymentWaysDirectDebitExpandableCardView)
            .showIf(isVisible)
    }

}
