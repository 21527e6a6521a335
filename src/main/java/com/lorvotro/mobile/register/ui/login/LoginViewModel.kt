/*
 * Turns submitted phone numbers into login results for LoginFragment. setPhone posts into
 * phoneInput, and for each phone the switchMap builds a LiveResultAction that subscribes to
 * loginUseCase.login and posts every emitted result, with LiveDataTransformer.distinct wrapping
 * the chain. state starts with a default LoginViewState and is exposed as mutable so the fragment
 * can toggle it.
 */
package com.lorvotro.mobile.register.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvotro.mobile.base.BaseViewModel
import com.lorvotro.mobile.domain.common.ResultState
import com.lorvotro.mobile.domain.usecase.login.LoginUseCase
import com.lorvotro.mobile.util.livedata.LiveDataTransformer
import com.lorvotro.mobile.util.liveresult.LiveResultAction

class LoginViewModel(
    loginUseCase: LoginUseCase
) : BaseViewModel() {

    private val phoneInput = MutableLiveData<String>()

    /**
     * Non-null from the start so the fragment's null checks let it update enabled.
     */
    private val stateLiveData = MutableLiveData<LoginViewState>().apply {
        value = LoginViewState()
    }
    private val loginResultLiveData: LiveData<ResultState<String>>

    val state: MutableLiveData<LoginViewState> get() = stateLiveData
    val loginResult: LiveData<ResultState<String>> get() = loginResultLiveData

    fun isValidPhone(phone: String) = Regex("\\d{11}").matches(phone)

    init {
        // Each posted phone number starts a login request whose results are posted to the resulting LiveData
        loginResultLiveData = LiveDataTransformer.distinct(
            LiveDataTransformer.switchMap(phoneInput) { phone ->
                LiveResultAction<String> {
                    if (phone != null) {
                        addDisposable(
                            loginUseCase.login(phone).subscribe { result ->
                                postValue(result)
                            }
                        )
                    }
                }
            })
    }

    fun setPhone(phone: String) {
        // postValue delivers on the main thread later, so the request starts after the click
        // handler returns.
        phoneInput.postValue(phone)
    }
}
