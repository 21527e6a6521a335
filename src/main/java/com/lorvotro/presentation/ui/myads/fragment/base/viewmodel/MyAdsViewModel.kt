/*
 * Keeps user details and payment-modal details for a view, each loaded through its own injected
 * use case and published on a LiveData. Each load is started by calling the matching method. The
 * result is written into the LiveData, and the Rx subscription is handed to addDisposable. Errors
 * are received by an empty handler, so a failed load leaves the previous value in place.
 */
package com.lorvotro.presentation.ui.myads.fragment.base.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.lormedor.PaymentModalDetailResponseObject
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import app.usecase.packages.PackageStatusUseCase
import app.usecase2.GetUserDetailsUseCase
import javax.inject.Inject

class MyAdsViewModel @Inject constructor(
    private val getUserInfoUseCase: GetUserDetailsUseCase,
    private val getPaymentModalDetailUseCase: PackageStatusUseCase
) : BaseViewModel() {

    val userDataLiveData = MutableLiveData<Any>()
    var selectedPosition: Int = -1

    val paymentModalDetailLiveData = MutableLiveData<PaymentModalDetailResponseObject>()
    val paymentModalDetailState = paymentModalDetailLiveData.toSingleEvent()

    /**
     * Each call starts a new subscription for the given order id. Assigning LiveData.value must
     * happen on the main thread, so the use case's stream must emit there.
     */
    fun getPaymentModalDetail(orderId: String) {
        addDisposable(
            getPaymentModalDetailUseCase.convert(orderId)
                .subscribe({ paymentModalDetailLiveData.value = it }, {}),
            null
        )
    }

    /**
     * The use case runs with a null argument. Whatever it emits is stored as Any, so observers
     * must cast it themselves.
     */
    fun getUserData() {
        addDisposable(
            getUserInfoUseCase.execute(null).subscribe(
                { userDataLiveData.value = it }, {}
            ),
            null
        )
    }
}
