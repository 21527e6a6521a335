/*
 * Holds the LiveData state for the second checkout step: on creation it loads the saved delivery
 * location, and private callback objects turn use-case results into loading, contact info,
 * delivery price, captcha and click updates. The class-based callbacks keep a reference to this
 * view model and write straight into its public LiveData fields, so observers see the loading flag
 * raised on subscribe and lowered on success or error. Failures from the location load,
 * DeliveryPriceOnError and ClicksOnError produce no output; CallOnError is the only callback here
 * that reacts to a failure.
 */
package com.lorvotro.presentation.ui.dranolin.steptwo.viewmodel

import actions.BaseAction
import androidx.lifecycle.MutableLiveData
import clicks.ClickAction
import com.lorvotro.common.error.ErrorHandler
import com.lorvotro.common.error.toCaptcha
import com.lorvotro.domain.entity.DeliveryLocationObject
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.domain.entity.addetails.ContactInfoObject
import com.lorvotro.domain.entity.dranolin.DeliveryPriceObject
import com.lorvotro.presentation.common.view.BaseViewModel
import common.Event
import contactinfo.GetContactInfoUseCase
import deliverylocation.GetDeliveryLocationUseCase
import deliveryprice.GetDeliveryPriceUseCase
import rm.b_2

class CheckoutStepTwoViewModel(
    getDeliveryLocationUseCase: GetDeliveryLocationUseCase,
    private val deliveryPriceUseCase: GetDeliveryPriceUseCase,
    private val contactInfoUseCase: GetContactInfoUseCase
) : BaseViewModel() {
    /**
     * Set to true by CallOnSubscribe and back to false by CallOnSuccess or CallOnError.
     */
    val loading = MutableLiveData<Boolean>()
    val clicks = MutableLiveData<BaseAction>()
    val deliveryLocation = MutableLiveData<DeliveryLocationObject>()
    /**
     * Only written when the returned contactInfo is non-null, so a response without it leaves the
     * previous value in place.
     */
    val contactInfo = MutableLiveData<Event<String>>()
    val deliveryPrice = MutableLiveData<DeliveryPriceObject>()

    init {
        // The DELIVERY enum ordinal is the location-type key, so reordering SelectedLocationType
        // changes which stored location is loaded.
        addDisposable(
            getDeliveryLocationUseCase.execute(SelectedLocationType.DELIVERY.ordinal)
                .toObservable()
                .subscribe({
                    // toString() turns a null compactAddress into the text "null", which is not
                    // empty, so this check only filters out an empty address value.
                    if (it.compactAddress.toString().isNotEmpty())
                        deliveryLocation.value = it
                }, {
                    // errors are ignored
                }),
            null
        )
    }

    private class CallOnSubscribe(private val viewModel: CheckoutStepTwoViewModel) :
        (b_2) -> Unit {
        override fun invoke(disposable: b_2) {
            // postValue, unlike value, may be called off the main thread; the update reaches
            // observers later on the main thread.
            viewModel.loading.postValue(true)
        }
    }

    private class CallOnSuccess(private val viewModel: CheckoutStepTwoViewModel) :
        (ContactInfoObject) -> Unit {
        override fun invoke(contactInfoObject: ContactInfoObject) {
            viewModel.loading.value = false
            contactInfoObject.contactInfo?.let { viewModel.contactInfo.value = Event(it) }
        }
    }

    private class CallOnError(private val viewModel: CheckoutStepTwoViewModel) :
        (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            viewModel.loading.value = false
            // let is not a safe call, so it runs on the whole safe-call result and captcha is
            // written even when that result is null.
            ErrorHandler.isRateLimitError(throwable)?.toCaptcha().let { viewModel.captcha.value = it }
        }
    }

    private class DeliveryPriceOnSuccess(private val viewModel: CheckoutStepTwoViewModel) :
        (DeliveryPriceObject) -> Unit {
        override fun invoke(deliveryPrice: DeliveryPriceObject) {
            viewModel.deliveryPrice.value = deliveryPrice
        }
    }

    private object DeliveryPriceOnError : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            // errors are ignored
        }
    }

    private class ClicksOnNext(private val viewModel: CheckoutStepTwoViewModel) :
        (BaseAction) -> Unit {
        override fun invoke(viewAction: BaseAction) {
            // Actions of any other BaseAction type are dropped.
            if (viewAction is ClickAction) viewModel.clicks.value = viewAction
        }
    }

    private object ClicksOnError : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            // errors are ignored
        }
    }
}
