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

    // Takes the latest value emitted by either source
    val canEnter: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(loginEnabled) { value = it }
        addSource(mobileNumberIsValid) { value = it }
    }

    fun login() {
        // Disabling pushes false into canEnter until the request finishes, but a later
        // mobile-number edit can flip it back, since the latest source wins.
        loginEnabled.value = false
        addDisposable(
            loginUseCase.login(mobileNumber.value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loginEnabled.value = true
                    loginResult.value =
                        AppUpdateDialogEvent(Pair(it.token, it.isNewUser))
                }, {
                    getAnalytics()?.dispatch(ScreenNameSource(20))
                    // Failure re-enables login too, so the user can retry.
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
