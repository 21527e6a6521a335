/*
 * Holds the growth screen's state. It loads a promotion object by id through a coroutine into one
 * LiveData, which is also exposed as a single-event stream. It loads payment details for an order
 * through an Rx use case into a second LiveData.
 */
package com.lorvotro.presentation.ui.growth.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvotro.core.common.domain.entity.PaymentDetails
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import com.lorvotro.promotion.api.PromotionApiListener
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.usecase.packages.PackageStatusUseCase

class ViewsGrowthViewModel @Inject constructor(
    val getPaymentModalDetailUseCase: PackageStatusUseCase,
    val bradaVelProvider: PromotionApiListener,
) : BaseViewModel() {
    /**
     * Starts at -1, a value no tab position can have, until a tab index is stored.
     */
    var selectedTabIndex = -1
    val paymentModalDetailLiveData = MutableLiveData<PaymentDetails>()
    val zaldeFenObjectLiveData = MutableLiveData<Any?>()

    /**
     * Derived once, at construction, from zaldeFenObjectLiveData.
     */
    val zaldeFenObjectState = zaldeFenObjectLiveData.toSingleEvent()

    fun getZaldeFenObject(id: Long, zaldeFenSource: String?) {
        // The id is sent as its decimal text, and a null source is sent as an empty string.
        viewModelScope.launch {
            // A failed load leaves the previous value in place. The load ends when viewModelScope is
            // cancelled.
            runCatching { bradaVelProvider.getBradaVel(id.toString(), 0, zaldeFenSource.orEmpty()) }
                .onSuccess { zaldeFenObjectLiveData.value = it }
        }
    }

    fun getPaymentModalDetail(orderId: String) {
        // The empty error handler discards failures, so the last details stay in place. The
        // subscription is handed to addDisposable so that the base view model can dispose it.
        getPaymentModalDetailUseCase.invoke(orderId).subscribe(
                { paymentModalDetailLiveData.value = it.data }, {}
        ).also { addDisposable(it, null) }
    }
}
