/*
 * Loads the cart, contact info, a checkout payment link and the current user through use cases,
 * and publishes each result into LiveData for the view. getInfo must finish before the quantity
 * logic makes sense, because price, minCount and maxCount all come from the first product in the
 * basket. Every request sets loading to true on subscribe and back to false on success or error.
 * The contact and payment-link requests also send rate-limit errors to captcha.
 */
package com.lorvotro.presentation.ui.dranolin.payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import bf.PaymentEvent
import com.lorvotro.common.error.ErrorHandler
import com.lorvotro.common.error.toCaptcha
import com.lorvotro.domain.entity.UserObject
import com.lorvotro.domain.entity.cart.BasketObject
import com.lorvotro.domain.entity.dranolin.AdSummaryForPaymentObject
import com.lorvotro.presentation.common.extension.toLiveData
import com.lorvotro.presentation.common.view.BaseViewModel
import kb.GetContactInfoUseCase
import ke.MessageData
import le.Event
import ob.GetCartUseCase
import pc.GetCheckoutPaymentLinkUseCase
import wa.getSingle
import xc.GetUserUseCase

/**
 * ViewModel class for handling payments.
 * @property getCartUseCase Shows use case of cart related requests.
 * @property getContactInfoUseCase Shows the contact requests.
 * @property getCheckoutPaymentLinkUseCase Shows use case for retrieving payment link.
 * @param getUserUseCase Gets the current user.
 */
class PaymentCheckoutViewModel(private val getCartUseCase: GetCartUseCase,
                               private val getContactInfoUseCase: GetContactInfoUseCase,
                               private val getCheckoutPaymentLinkUseCase: GetCheckoutPaymentLinkUseCase,
                               getUserUseCase: GetUserUseCase) : BaseViewModel() {

    val getInfoState: LiveData<MessageData> = pageState.toLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val contactInfo: MutableLiveData<Event<String>?> = MutableLiveData()
    val basket = MutableLiveData<BasketObject>()
    val itemCount = MutableLiveData<Int>()
    val downDisabled = MutableLiveData<Boolean>()
    val upDisabled = MutableLiveData<Boolean>()
                    /**
                     * Written internally, while paymentLinkData below is the read-only view the
                     * screen observes.
                     */
                    val paymentLink: MutableLiveData<Event<String>?> = MutableLiveData()
    val paymentLinkData: LiveData<Event<String>?> = paymentLink.toLiveData()
    val user = MutableLiveData<UserObject>()
    /**
     * Unit price of the first cart product, set by getInfo. Until then it is 0, so
     * updateTotalPrice yields 0.
     */
    var price = 0L
    val quantity = MutableLiveData<Int>()
    var totalPrice = MutableLiveData<Long>()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var adSummary: AdSummaryForPaymentObject

    /**
     * Quantity bounds, copied from the first product's down.count and up.count in getInfo.
     */
    var minCount: Int = 0
    var maxCount: Int = 0

    /**
     * Fetches the user once when the ViewModel is created. On error, user stays unset.
     */
    init {
        addDisposables(
            getUserUseCase.getSingle().subscribe({
                user.value = it
            }, {

            }), null
        )
    }

    fun getInfo() {

        addDisposables(
            getCartUseCase.invoke().doOnSubscribe {
                loading.postValue(true)
            }.subscribe({
                loading.value = false
                basket.value = it
                // Only products[0] is read, so any other products do not affect the limits or the
                // price.
                maxCount = it.products[0].up.count
                minCount = it.products[0].down.count
                price = it.products[0].price
                // Quantity starts at the minimum. For example, with down 1, up 5 and price 200,
                // quantity is 1, totalPrice is 200, downDisabled is true and upDisabled is false.
                quantity.value = it.products[0].down.count

                updateButtons()
                updateTotalPrice(minCount)
            }, {
                loading.value = false
            }), null
        )

    }

    fun call() {
        addDisposables(
            getContactInfoUseCase.invoke().doOnSubscribe {
                loading.postValue(true)
            }.subscribe({ contactInfoObject ->
                loading.value = false
                // A null contactInfo leaves the previous value untouched. Wrapping it in Event
                // lets it be consumed once.
                contactInfoObject.contactInfo?.let {
                    contactInfo.value = Event(it)
                }
            }, {
                loading.value = false
                // If the error is not a rate limit, the safe call yields null and captcha is
                // cleared.
                captcha.value = ErrorHandler.isRateLimitError(it)?.toCaptcha()
            }), null
        )
    }

    /**
     * Int times Long gives a Long. For example, 3 × 250 = 750.
     */
    fun updateTotalPrice(quantity: Int) {
        totalPrice.value = quantity * price
    }

    fun getPaymentLink() {
        addDisposables(
            getCheckoutPaymentLinkUseCase.invoke().doOnSubscribe {
                loading.postValue(true)
            }.subscribe({
                loading.value = false
                paymentLink.value = Event(it.data.link)
                // Fired only after the link has been published.
                eventDispatcher().attach(PaymentEvent(1))
            }, {
                loading.value = false
                captcha.value = ErrorHandler.isRateLimitError(it)?.toCaptcha()
            }), null
        )
    }

    /**
     * Disables the up/down buttons when the current quantity is at its limits.
     */
    fun updateButtons() {
        // Falls back to minCount when quantity is unset. For example, with min 1, max 3 and
        // current 3, up is disabled and down is enabled.
        val currentCount = quantity.value ?: minCount
            upDisabled.value = (currentCount+1) > maxCount
            downDisabled.value = (currentCount-1) < minCount
    }

}
