/*
 * Fetches payment modal details for an order and exposes them to the UI. getPaymentModalDetail
 * subscribes to the use case's stream for the given order id, and each value it emits is set on
 * the private mutable live data. Observers read that data through modalLiveData, which is derived
 * from it with toSingleEvent. The subscription is registered with the base view model through
 * addDisposable.
 */
package com.lorvotro.presentation.ui.mypackages.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.lormedor.PaymentModalDetailResponseObject
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import javax.inject.Inject
import app.usecase.packages.PackageStatusUseCase

class MyPackagesViewModel @Inject constructor(
    private val getPaymentModalDetailUseCase: PackageStatusUseCase
) : BaseViewModel() {

    private val selectedIndex = -1
    private val mutableModalLiveData = MutableLiveData<PaymentModalDetailResponseObject>()
    val modalLiveData = mutableModalLiveData.toSingleEvent()

    fun getPaymentModalDetail(orderId: String) {
        getPaymentModalDetailUseCase.consume(orderId)
                .subscribe(
                        {
                            mutableModalLiveData.value = it
                        },
                        {}
                )
                .let { addDisposable(it, null) }
    }
}
