/*
 * Backs a payment-ways screen with LiveData that the view observes. On construction it requests
 * the credit balance and two feature toggles, and stores each result in its own LiveData. After
 * that the view drives it through three entry points: a stream of typed prices that is filtered
 * into the price value, a wallet charge whose result is a link, and a stream of clicks from which
 * suggested-price selections are forwarded to actions. Each subscription is handed to track().
 */
package com.lorvotro.presentation.ui.paymentway.viewmodel

import action.ActionItem
import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.paymentway.CreditBalanceObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.common.view.BaseViewModel
import extensions.requireInt
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import numbers.convertToLong
import numbers.isValid
import suggestion.SuggestedPriceSelectItem
import toggle.GetApDirectDebitToggleUseCase
import toggle.GetApWalletToggleUseCase
import usecase.toSingle
import payment.ChargeApWalletUseCase
import payment.GetCreditBalanceUseCase

class PaymentWaysViewModel(
    getCreditBalanceUseCase: GetCreditBalanceUseCase,
    private val chargeApWalletUseCase: ChargeApWalletUseCase,
    getApWalletToggleUseCase: GetApWalletToggleUseCase,
    getApDirectDebitToggleUseCase: GetApDirectDebitToggleUseCase,
) : BaseViewModel() {

    /**
     * Receives only the suggested-price items forwarded by observeClicks.
     */
    val actions = MutableLiveData<ActionItem>()

    /**
     * Stays 0 until a credit balance with suggestion data arrives.
     */
    private var suggestedPrice = 0L
    private var priceStep = 0
    private val creditBalance = MutableLiveData<CreditBalanceObject>()
    /**
     * This is the same MutableLiveData object as creditBalance, not a copy, so observers of it see
     * every value set in init.
     */
    val exposedCreditBalance = creditBalance
    private val price = MutableLiveData<Long>()
    val exposedPrice = price
    private val apWalletToggle = MutableLiveData<Boolean>()
    val exposedApWalletToggle = apWalletToggle
    private val apDirectDebitToggle = MutableLiveData<Boolean>()
    val exposedApDirectDebitToggle = apDirectDebitToggle
    private var walletLink = MutableLiveData<String>()
    val exposedWalletLink = walletLink

    init {
        // The three requests are independent, so their results can arrive in any order, and a
        // failure in one leaves the other values unset.
        getCreditBalanceUseCase.toSingle()
            .subscribe({ creditBalance ->
                this@PaymentWaysViewModel.creditBalance.value = creditBalance
                // A balance without suggestion data still updates creditBalance but leaves
                // suggestedPrice and priceStep at 0.
                creditBalance.creditBalanceData?.suggestionPrice?.let {
                    suggestedPrice = it.firstPrice.convertToLong()
                    priceStep = it.step.requireInt()
                }
            }, { e ->
                e.printStackTrace()
            })
            .track()

        getApWalletToggleUseCase.toSingle()
            .subscribe({ status ->
                this@PaymentWaysViewModel.apWalletToggle.value = status
            }, { e ->
                e.printStackTrace()
            })
            .track()

        getApDirectDebitToggleUseCase.toSingle()
            .subscribe({ status ->
                this@PaymentWaysViewModel.apDirectDebitToggle.value = status
            }, { e ->
                e.printStackTrace()
            })
            .track()
    }

    // Only positive, changed prices typed after a short pause reach the price value
    fun updatePrice(observable: Observable<Long>) {
        // For example, if 1, 10 and 100 are typed less than 200 ms apart, only 100 passes, and
        // typing 100 again later is dropped as unchanged.
        observable
                .debounce(200L, TimeUnit.MILLISECONDS)
                .filter { it > 0L }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            if (it.isValid()) {
                                price.value = it
                            }
                        },
                        {}
                )
                .track()
    }

    fun chargeWallet(price: String) {
        // The caller must pass a whole decimal number, because toLong throws NumberFormatException
        // on "" or "12.5" before any request starts.
        schedule(chargeApWalletUseCase.execute(price.toLong()))
            .subscribe(
                {
                    // If the response has no walletData, this sets walletLink to null.
                    walletLink.value = it.walletData?.link
                },
                {
                    it.printStackTrace()
                })
            .track()
    }

    fun observeClicks(clicks: Observable<ActionItem>) {
        clicks.subscribe {
            when (it.type) {
                // Other action types are ignored, and so is a SUGGESTED_PRICE_SELECT item that is
                // not a SuggestedPriceSelectItem.
                ActionType.SUGGESTED_PRICE_SELECT -> {
                    (it as? SuggestedPriceSelectItem)?.let { items ->
                        actions.value = items
                    }
                }
                else -> {}
            }
        }.track()
    }
}
