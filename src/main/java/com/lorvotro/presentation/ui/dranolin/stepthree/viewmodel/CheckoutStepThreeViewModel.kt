/*
 * Drives the third checkout step: construction starts streams for the user and the saved delivery
 * location, and the public methods fetch an ad's contact info, validate a coupon and request a
 * payment link. Results reach the UI through LiveData fields, with one-shot values wrapped in
 * Event. A coupon is copied into appliedCouponCode only after the server reports success, and
 * getPaymentLink sends whatever that field holds at call time, so a coupon check must finish first
 * for its discount to count.
 */
package com.lorvotro.presentation.ui.dranolin.stepthree.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvotro.common.error.ErrorHandler
import com.lorvotro.common.error.toCaptcha
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.domain.entity.UserObject
import com.lorvotro.domain.entity.cart.BasketObject
import com.lorvotro.domain.entity.dranolin.CheckoutCouponCodeObject
import com.lorvotro.presentation.common.extension.toImmutable
import com.lorvotro.presentation.common.view.BaseViewModel
import booleans.isTrue
import event.Event
import longs.parseId
import message.MessageData
import couponcode.CheckoutCouponCodeUseCase
import cart.GetCartUseCase
import contactinfo.GetContactInfoUseCase
import paymentlink.GetCheckoutPaymentLinkUseCase
import observables.UserObservables
import user.GetUserUseCase
import location.GetSelectedLocationUseCase

class CheckoutStepThreeViewModel(
    val getCheckoutPaymentLinkUseCase: GetCheckoutPaymentLinkUseCase,
    getUserUseCase: GetUserUseCase,
    val getContactInfoUseCase: GetContactInfoUseCase,
    val checkoutCouponCodeUseCase: CheckoutCouponCodeUseCase,
    val getSelectedLocationUseCase: GetSelectedLocationUseCase,
    getCartUseCase: GetCartUseCase
) : BaseViewModel() {

    val loadingLiveData = MutableLiveData<Boolean>()
    val contactInfoLiveData = MutableLiveData<Event<String>>()
    val userLiveData = MutableLiveData<UserObject>()
    val isDeliverySelected = MutableLiveData<Boolean>()
    val paymentLinkLiveData = MutableLiveData<Event<String>>()
    val secondaryPaymentLinkLiveData = MutableLiveData<Event<String>>()
    val errorLiveData = MutableLiveData<Event<Int>>()
    val basketLiveData: LiveData<BasketObject> = MutableLiveData<BasketObject>().toImmutable()
    val couponCodeResponseLiveData = MutableLiveData<CheckoutCouponCodeObject.Response>()
    var couponCodeInput = ""
    /**
     * Stays empty until a coupon check succeeds; a later failed check leaves the previously
     * accepted code in place.
     */
    var appliedCouponCode = ""

    /**
     * Filled asynchronously by the location subscription in init, so both ids read 0 until that
     * stream emits.
     */
    var selectedProvinceId: Long = 0
    var selectedCityId: Long = 0

    init {
        addDisposable(UserObservables.create(getUserUseCase).subscribe(
            { userLiveData.value = it }, {}
        ), null)
        addDisposable(getSelectedLocationUseCase.execute(SelectedLocationType.DELIVERY.ordinal)
            .subscribe({
                selectedProvinceId = it.province?.id.parseId()
                selectedCityId = it.city?.id.parseId()
            }, {
                it.printStackTrace()
            }), null)
    }

    /**
     * Loading is raised with postValue in doOnSubscribe and cleared with value in both callbacks,
     * so the spinner drops on success and on failure.
     */
    fun call(adId: String) {
        addDisposable(getContactInfoUseCase.execute(adId)
            .doOnSubscribe { loadingLiveData.postValue(true) }
            .subscribe({ contactInfoObject ->
                loadingLiveData.value = false
                // A response without contact info emits nothing, so the only visible effect is
                // that loading stops.
                contactInfoObject.contactInfo?.let { contactInfoLiveData.value = Event(it) }
            }, {
                loadingLiveData.value = false
                // a rate-limit error is answered with a captcha challenge
                captchaLiveData.value = ErrorHandler.isRateLimitError(it)?.toCaptcha()
            }), null)
    }

    fun getPaymentLink() {
        addDisposable(getCheckoutPaymentLinkUseCase.execute(appliedCouponCode)
            .doOnSubscribe { loadingLiveData.postValue(true) }
            .subscribe({
                loadingLiveData.value = false
                // Routing depends on the value at the moment the link arrives: true sends it to
                // secondaryPaymentLinkLiveData, and any other value sends it to
                // paymentLinkLiveData.
                if (isDeliverySelected.value.isTrue()) {
                    secondaryPaymentLinkLiveData.value = Event(it.data.link)
                } else {
                    paymentLinkLiveData.value = Event(it.data.link)
                }
            }, {
                loadingLiveData.value = false
            }), null)
    }

    fun onCouponCheck(couponCode: String) {
        addDisposable(checkoutCouponCodeUseCase.execute(couponCode)
            .subscribe({ response ->
                if (response != null) {
                    couponCodeResponseLiveData.value = response
                    // The server message is shown whatever the outcome, so a rejected coupon still
                    // reports why.
                    messageLiveData.value = MessageData(response.message)
                    if (response.success.isTrue()) {
                        appliedCouponCode = couponCode
                    }
                }
            }, {}), null)
    }

}
