/*
 * Loads one payment's details through the use case and publishes them in paymentDetails.
 * stateSource is set to true while the request runs and back to false when it ends, whether it
 * succeeds or fails. Each subscription is handed to addDisposable.
 */
package com.lorvotro.presentation.ui.mypayments.detail.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.mypayments.MyPaymentDetailsObject
import com.lorvotro.domain.usecases.mypayments.GetMyPaymentUseCase
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class MyPaymentDetailsViewModel @Inject constructor(
    private val getMyPaymentDetailsUseCase: GetMyPaymentUseCase
) : BaseViewModel() {

    val paymentDetails = MutableLiveData<MyPaymentDetailsObject>()

    fun getPaymentDetails(paymentId: Long) {
        stateSource.value = true
        val disposable = getMyPaymentDetailsUseCase.execute(paymentId)
            .handleSingleError()
            .subscribe({
                paymentDetails.value = it as MyPaymentDetailsObject
                stateSource.value = false
            }, {
                // On error only the loading flag is cleared, and paymentDetails keeps any value it
                // already had.
                stateSource.value = false
            })

        addDisposable(disposable, null)
    }

    /**
     * The detail rows emit no action the screen handles; their clicks are only kept subscribed
     * until the view model is cleared.
     */
    fun observeAdapterClicks(actions: Observable<Any>) {
        addDisposable(actions.subscribe {}, null)
    }
}
