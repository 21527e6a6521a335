/*
 * Holds the payment screen's state: the credit balance, the selected price, the suggested-price
 * defaults, the wallet and direct-debit toggles, and the wallet charge link. Loading starts in
 * init, which requests the balance and both toggles. The callback classes in this package write
 * into price, walletLink and clickAction from outside, so those fields are publicly mutable. A
 * failing request only prints its error and leaves that LiveData unset.
 */
package com.lorvotro.presentation.ui.paymentway.fragment.viewmodel

import com.lorvotro.presentation.adapter.BaseAction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.paymentway.CreditBalanceObject
import com.lorvotro.presentation.common.view.BaseViewModel
import numbers.asInt
import payment.ChargeApWalletUseCase
import payment.GetCreditBalanceUseCase
import pricing.formatToPrice
import toggle.GetApDirectDebitToggleUseCase
import toggle.GetApWalletToggleUseCase

class PaymentWaysViewModel(private val getCreditBalanceUseCase: GetCreditBalanceUseCase,
                           private val chargeApWalletUseCase: ChargeApWalletUseCase,
                           private val getApWalletToggleUseCase: GetApWalletToggleUseCase,
                           private val getApDirectDebitToggleUseCase: GetApDirectDebitToggleUseCase
)
    : BaseViewModel() {

    /**
     * Taken from the latest balance's suggestionPrice. It stays 0 until a balance carrying one
     * arrives, and keeps its old value if a later balance has none.
     */
    var firstPrice: Long = 0
    var priceStep: Int = 0
    val clickAction = MutableLiveData<BaseAction>()
    private val creditBalance = MutableLiveData<CreditBalanceObject>()

    val creditBalanceLive: LiveData<CreditBalanceObject> = creditBalance
    val price = MutableLiveData<Long>()
    val priceLive: LiveData<Long> = price

    private val apWalletToggle = MutableLiveData<Boolean>()
    val apWalletToggleLive: LiveData<Boolean> = apWalletToggle

    private val apDirectDebitToggle = MutableLiveData<Boolean>()
    val apDirectDebitToggleLive: LiveData<Boolean> = apDirectDebitToggle

    var walletLink = MutableLiveData<String>()
    val walletLinkLive: LiveData<String> = walletLink

    init {
        getCreditBalance()

        getApWalletToggleUseCase.build()
                .subscribe({ apWalletToggle.value = it }, { it.printStackTrace() })
                .addTo()

        getApDirectDebitToggleUseCase.build()
                .subscribe({ apDirectDebitToggle.value = it }, { it.printStackTrace() })
                .addTo()
    }

    /**
     * Public so the balance can be reloaded. Each call starts a new subscription, and every
     * emission overwrites creditBalance.
     */
    fun getCreditBalance() {
        getCreditBalanceUseCase.build()
                .subscribe({
                    creditBalance.value = it
                    // This inner it shadows the balance and refers to the suggestionPrice.
                    it.creditBalanceData?.suggestionPrice?.also {
                        firstPrice = it.firstPrice.formatToPrice()
                        priceStep = it.step.asInt()
                    }
                }, {
                    it.printStackTrace()
                })
                .addTo()
    }
}
