/*
 * Holds the login screen's mobile number, checks it against an 11-digit rule and combines that
 * with loginEnabled into canEnter. login() turns entry off, runs the auth check on an IO thread
 * and handles the outcome on the main thread. On success it turns entry back on and posts the
 * token and new-user flag into loginResult, wrapped in an AppUpdateDialogEvent. On failure it
 * sends an analytics event, turns entry back on and leaves loginResult unchanged.
 */
package com.lorvotro.presentation.ui.register.fragment.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.AppUpdateDialogEvent
import analytics.events3.ScreenNameSource
import com.lorvotro.presentation.common.extension.mapLiveData
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import usecase.auth.CheckAuthTokenUseCase

class LoginViewModel @Inject constructor(
    private val loginUseCase: CheckAuthTokenUseCase
) : BaseViewModel() {

    val loginResult: MutableLiveData<AppUpdateDialogEvent<Pair<String?, Boolean>>> = MutableLiveData()
    val mobileNumber: MutableLiveData<String> = MutableLiveData()
    private val mobileNumberIsValid: LiveData<Boolean> =
        mobileNumber.mapLiveData { it.mobileNumberValid() }
    val loginEnabled: MutableLiveData<Boolean> = MutableLiveData()

    // True only while login is enabled and the mobile number is valid
    val canEnter: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // A loginEnabled that was never set (null) counts as enabled, so at first canEnter follows
        // validity alone: "01234567890" gives true and "0123" gives false.
        addSource(loginEnabled) { value = it != false && mobileNumberIsValid.value == true }
        addSource(mobileNumberIsValid) { value = loginEnabled.value != false && it == true }
    }

    fun login() {
        // Disabling keeps canEnter false until the request finishes, whatever the
        // mobile number is.
        loginEnabled.value = false
        addDisposable(
            loginUseCase.login(mobileNumber.value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Entry is turned back on in both callbacks, so after any outcome canEnter
                    // again tracks only the number's validity.
                    loginEnabled.value = true
                    loginResult.value =
                        AppUpdateDialogEvent(Pair(it.token, it.isNewUser))
                }, {
                    // getAnalytics() may return null, and then no event is sent; the failure
                    // itself is not passed on to observers.
                    getAnalytics()?.dispatch(ScreenNameSource(20))
                    loginEnabled.value = true
                }),
            null
        )
    }
}

/**
 * A mobile number is valid when it is 11 digits, the rule of the older login screen.
 */
private fun String?.mobileNumberValid(): Boolean = this != null && Regex("\\d{11}").matches(this)
