/*
 * Checks whether a user is signed in, loads an ad's details, then asks for the ad's chat contact
 * info and publishes the result, messages, loading state and captchas through LiveData. The
 * constructor subscribes to the user count and the current user. getAdDetail fetches details only
 * after the count has set authorized to true, and then hands the details to getContactInfo. A
 * rate-limit failure fills captchaLiveData, and checkCaptcha resends the request with that
 * captcha. Every subscription goes through addDisposable.
 */
package com.lorvotro.presentation.ui.browser.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.usecase6.CountUseCase
import app.usecase6.FlowableRepositoryUseCase
import app.viewmodel.AppUpdateDialogEvent
import reactive.toFlowable
import app.error.Captcha
import com.lorvotro.domain.entity.addetails.ContactInfoObject
import com.lorvotro.presentation.common.dialog.CaptchaAction
import com.lorvotro.presentation.common.dialog.CaptchaChangeAction
import com.lorvotro.presentation.common.dialog.CaptchaSendAction
import com.lorvotro.common.error.ErrorHandler
import com.lorvotro.common.error.toCaptcha
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.UserObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject
import com.lorvotro.domain.entity.addetails.ContactInfoParams
import com.lorvotro.domain.entity.addetails.ContactInfoType
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.chatObjectFromAdDetails
import com.lorvotro.presentation.common.view.BaseViewModel
import com.lorvotro.presentation.common.view.MessageData
import usecases.PairedRequestUseCase
import usecases.SubmitContactInfoUseCase
import javax.inject.Inject

/**
 * getUserUseCase is not kept as a field; it is used only once, in init.
 */
class WebViewModel @Inject constructor(
        private val userCountUseCase: CountUseCase,
        getUserUseCase: FlowableRepositoryUseCase,
        private val getAdDetailsUseCase: PairedRequestUseCase,
        private val getContactInfoUseCase: SubmitContactInfoUseCase

) : BaseViewModel() {

    val chatLiveData = MutableLiveData<AppUpdateDialogEvent<ChatObject>>()
    /**
     * Stays null until the first count arrives; getAdDetail treats null the same as signed out.
     */
    private val authorizedState = MutableLiveData<Boolean>()
    /**
     * Gets the same value as authorizedState, but it is publicly mutable.
     */
    val authorizedUpdate = MutableLiveData<Boolean>()

    // The base loading state, for the screen's progress bar.
    val loadingState get() = state
    val errorLiveData = MutableLiveData<AppUpdateDialogEvent<Int>>()
    val authorized: LiveData<Boolean> = authorizedState

    /**
     * getContactInfo reads this field rather than an id taken from the details it is passed.
     */
    var adId: Long = 0
        private set
    /**
     * Null until the user stream first emits; it is passed unchanged into chatObjectFromAdDetails.
     */
    private var user: UserObject? = null
    /**
     * Kept so that checkCaptcha can resend the contact request after a rate-limit failure.
     */
    private var adDetail: AdDetailsObject? = null
    val requestCodeLiveData = MutableLiveData<Int>()

    /**
     * Holds the captcha of the last rate-limited contact request; null when none is pending.
     */
    val captchaLiveData = MutableLiveData<Captcha?>()

    /**
     * The count subscription starts here, so authorized can be set before any call to getAdDetail.
     */
    init {
        checkUserIsAuthorized()
        val userDisposable = getUserUseCase.toFlowable()
                .subscribe(
                        { user = it },
                        { it.printStackTrace() })
        addDisposable(userDisposable)
    }

    /**
     * Each call adds another subscription. Without a code it keeps receiving counts. With code 5,
     * it takes only the first count and posts 5 if that count is positive, and posts nothing if
     * the count is 0.
     */
    fun checkUserIsAuthorized(requestCode: Int? = null) {
        val userCountDisposable = userCountUseCase.toFlowable()
                // A sign-in's request code is answered once, not again on each later count.
                .take(if (requestCode != null) 1L else Long.MAX_VALUE)
                .subscribe(
                        {
                            // Any positive count means signed in: a count of 1 gives true and 0
                            // gives false.
                            val authorized = it > 0
                            authorizedUpdate.value = authorized
                            authorizedState.value = authorized

                            if (authorized)
                                // orZero turns a null code into 0, so a check without a code posts
                                // 0 on every positive count.
                                requestCodeLiveData.value = requestCode.orZero()
                        },
                        {
                            it.printStackTrace()
                        })
        addDisposable(userCountDisposable)
    }

    /**
     * name and phone stay null on the first request; checkCaptcha fills them with the captcha
     * token and the entered code.
     */
    private fun getContactInfo(adDetailsObject: AdDetailsObject, name: String? = null, phone: String? = null) {
        val disposable = getContactInfoUseCase.execute(
                ContactInfoParams(
                        adId,
                        ContactInfoType.Chat,
                        7,
                        name,
                        phone
                )
        ).handleSingleError()
                .map { it as ContactInfoObject }
                .subscribe({
                    // Ends the loading that getAdDetail started.
                    stateSource.value = false
                    // A message is posted even on success; when both a message and contact info
                    // are present, both are published.
                    it.message?.let {
                        errorEvent.value = MessageData(it)
                    }
                    it.contactInfo?.let { contactInfo ->
                        chatLiveData.value = AppUpdateDialogEvent(adDetailsObject.chatObjectFromAdDetails(contactInfo, user))
                    }

                }, {
                    stateSource.value = false
                    // Errors that are not rate limits set this to null, which drops any pending
                    // captcha.
                    captchaLiveData.value = ErrorHandler.isRateLimitError(it)?.toCaptcha()
                })
        addDisposable(disposable)
    }

    fun getAdDetail(adId: Long) {
        this.adId = adId
        // A null state and a false state both fall through to the error event below.
        if (authorized.value != null) {
            if (authorized.value == true) {
                stateSource.value = true
                // Loading stays on until the contact request answers or this request fails.
                val disposableAdDetailsRequest = getAdDetailsUseCase.execute(0 to this.adId).handleSingleError().map { it as AdDetailsObject }
                        .subscribe({
                            // getContactInfo gets the details directly, so assigning adDetail
                            // afterwards does not affect this request.
                            getContactInfo(it)
                            adDetail = it
                        }, {
                            stateSource.value = false
                        })

                addDisposable(disposableAdDetailsRequest)
                // This return skips the sign-in error event.
                return
            }
        }
        // posted when the user isn't signed in
        errorLiveData.value = AppUpdateDialogEvent(2012)
    }

    /**
     * A sent code repeats the chat contact request with the pending captcha's id and the code; a
     * change request only clears the captcha. Without fetched details or a pending captcha nothing
     * is sent.
     */
    fun checkCaptcha(action: CaptchaAction) {
        val captcha = captchaLiveData.value
        // The pending captcha is cleared on every action, including a change action and a call
        // when no details have been fetched.
        captchaLiveData.value = null
        val details = adDetail
        if (action is CaptchaSendAction && captcha != null && details != null) {
            getContactInfo(details, captcha.token, action.code)
        }
    }
}
