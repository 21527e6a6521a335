/*
 * Turns verify calls into a stream of results. Each verify posts a (pin, token) pair, and mapping
 * that pair starts VerifyUseCase.verify, whose emitted states are posted on into resultState.
 */
package com.lorvotro.mobile.register.ui.verify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorvotro.mobile.base.BaseViewModel
import com.lorvotro.mobile.core.extensions.flatten
import com.lorvotro.mobile.core.extensions.map
import com.lorvotro.mobile.core.livedata.LiveResultAction
import com.lorvotro.mobile.domain.common.ResultState
import com.lorvotro.mobile.domain.usecases.register.VerifyUseCase

class VerifyViewModel(private val verifyUseCase: VerifyUseCase) : BaseViewModel() {

    private val verifyRequests: MutableLiveData<Pair<String, String>> = MutableLiveData()

    private val resendRequests: MutableLiveData<String> = MutableLiveData()

    /**
     * Each new pair maps to a LiveResultAction that subscribes to the use case and posts every
     * state it gets. The subscription is kept with addDisposable. flatten merges these inner
     * LiveData into the single resultState.
     */
    val resultState: LiveData<ResultState<Unit>> = verifyRequests.map {

        LiveResultAction<ResultState<Unit>> {
            if (it != null) {
                addDisposable(verifyUseCase.verify(it.first, it.second).subscribe { state -> postValue(state) })
            }
        }
    }.flatten()

    fun verify(pinCode: String, token: String) {
        // postValue delivers on the main thread later, so calls made in quick succession may
        // collapse into just the last pair.
        verifyRequests.postValue(Pair(pinCode, token))
    }

    fun resend(token: String) {
        resendRequests.postValue(token)
    }
}
