/*
 * Holds the state of a rate dialog: it loads rate info for an invoice or a listing, turns adapter
 * clicks into a pending submission, and sends that submission. loadRateInfo fills rateInfoInternal
 * and reports on rateStateInternal. observeClicks turns rating and answer events into a
 * SubmitRateObject in submitRateObjectInternal, and submitRate sends that object and reports on
 * submitStateInternal. Without an invoice number, listingId and rateType (both set by bindAd) must
 * be set before loading, and rate info must be loaded before a rating click arrives, because the
 * click handler reads it with !!.
 */
package com.lorvotro.presentation.ui.rate.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.rate.RateInfoObject
import com.lorvotro.domain.entity.rate.RateParamObject
import com.lorvotro.domain.entity.rate.RateType
import com.lorvotro.domain.entity.rate.SubmitRateObject
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.common.extension.mapLiveData
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import com.lorvotro.presentation.ui.rate.RateDialogEventParams
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import app.rating.action.RateStarAction
import app.rating.action.RateTextInputAction
import app.rating.action.RatingSelectedEvent
import app.domain.rate.NormalRateParam
import app.domain.rate.NormalRateUseCase
import app.domain.rate.StubRateUseCase
import app.domain.rate.SubmitRateUseCase
import javax.inject.Inject

class SubmitRateViewModel @Inject constructor(
        private val getDranoLinRateInfoUseCase: StubRateUseCase,
        private val getNormalRateInfoUseCase: NormalRateUseCase,
        private val submitRateUseCase: SubmitRateUseCase
) : BaseViewModel() {

    private val rateStateInternal = MutableLiveData<RateState>()
    val rateStateData: LiveData<RateState>
        get() = rateStateInternal

    private val rateInfoInternal = MutableLiveData<RateInfoObject?>()
    /**
     * Additional questions are hidden until a rating enables submission; submitEnabled is read
     * each time a value is mapped.
     */
    val rateInfoData = rateInfoInternal.mapLiveData {
        if (submitEnabled) it
        else it!!.copy(additionalQuestions = emptyList())
    }

    private val submitRateObjectInternal = MutableLiveData<SubmitRateObject>()
    val submitRateObjectData: LiveData<SubmitRateObject>
        get() = submitRateObjectInternal

    /**
     * Keeps the answers given so far, so that they survive when a new rating rebuilds the
     * SubmitRateObject.
     */
    private var rateParams: MutableMap<String, RateParamObject>? = null

    private val submitStateInternal = MutableLiveData<RateState>()
    val submitStateData = submitStateInternal.toSingleEvent()

    // The screen turns submission off while it has no view and on again when its view is restored.
    val submitEnabledState = MutableLiveData<Boolean>()
    val submitEnabledData: LiveData<Boolean>
        get() = submitEnabledState

    lateinit var rateType: RateType
    lateinit var listingId: String
    var invoiceNumber: String? = null
    var rateDialogEventParams: RateDialogEventParams? = null
    /**
     * True only while the last selected rating maps to an index at or above minRate.
     */
    private var submitEnabled: Boolean = false

    /** The text of a failed rate request, for the screen that bound the listing. */
    val rateMessage: LiveData<String> = errorEvent.mapLiveData { it.text.orEmpty() }

    /** Binds the listing a screen rates (the chat's listing): it is rated as a listing. */
    fun bindAd(listingId: String) {
        this.listingId = listingId
        rateType = RateType.LISTING
    }

    fun loadRateInfo() {
        // An earlier non-error state is kept only when the loaded rating is active, so a failed
        // load, or info with no active rating, is fetched again.
        if (rateStateData.value != null && rateStateData.value != RateState.ERROR && rateInfoInternal.value?.rating?.active == true)
            return
        rateStateInternal.value = RateState.LOADING
        // An invoice number selects the stub use case; otherwise the normal use case is queried
        // with rateType and listingId.
        val disposable = invoiceNumber?.let {
            getDranoLinRateInfoUseCase
                    .execute(it)
                    .handleSingleError()
                    .subscribe(
                            Consumer {
                                rateInfoInternal.value = it as RateInfoObject
                                rateStateInternal.value = RateState.COMPLETED
                            },
                            Consumer { rateStateInternal.value = RateState.ERROR }
                    )
        } ?: getNormalRateInfoUseCase
                .convert(NormalRateParam(rateType, listingId))
                .handleSingleError()
                .subscribe(
                        Consumer {
                            rateInfoInternal.value = it as RateInfoObject
                            rateStateInternal.value = RateState.COMPLETED
                        },
                        Consumer { rateStateInternal.value = RateState.ERROR }
                )
        disposable.addDisposable()
    }

    fun observeClicks(actions: Observable<AdapterItem>) {
        val disposable = actions.subscribe(Consumer { action ->
            when (action) {
                is RatingSelectedEvent -> {
                    val rate = action.rate
                    // The rating is shifted by max(minRate, 1) - 1: with minRate 0, rate 3 gives
                    // index 3; with minRate 2, rate 1 gives index 2.
                    val index = rate - 1 + (if (rateInfoInternal.value!!.rateItemObject.minRate <= 0) 1 else rateInfoInternal.value!!.rateItemObject.minRate)

                    // With minRate 2, rate 1 (index 2) enables submission and rate 0 (index 1)
                    // does not; with minRate at or below 0, the rate itself is compared.
                    submitEnabled = index >= rateInfoInternal.value!!.rateItemObject.minRate
                    // The same object is changed in place and set again so that observers of
                    // rateInfoInternal are notified.
                    rateInfoInternal.value = rateInfoInternal.value.also {
                        it?.rateItemObject?.currentRate = rate
                        // The index also picks the rating's label from rateMeans.
                        it?.rateItemObject?.currentRateMean = rateInfoInternal.value?.rateItemObject?.rateMeans?.get(index)
                        it?.rateItemObject?.submitIsEnabled = submitEnabled
                    }
                    // Each rating builds a new object. It carries the saved answers only when
                    // submission is enabled; otherwise it gets a fresh empty map, and rateParams
                    // still holds the answers for a later enabled rating.
                    submitRateObjectInternal.value = SubmitRateObject(
                            listingId = listingId,
                            rate = action.rate,
                            realRate = index,
                            submitEnabled = submitEnabled,
                            rateParam = (if (submitEnabled) rateParams else null)?: mutableMapOf(),
                            invoiceNumber = invoiceNumber
                    )

                }
                is RateStarAction ->{
                    // Ignored if no rating has been selected yet, since there is no object to hold
                    // the answer; an answer under an existing name replaces the earlier one.
                    submitRateObjectInternal.value?.rateParam?.put(action.name, RateParamObject(
                            isTextInput = false,
                            analyticsKey = action.data.first.toString(),
                            value = action.data.second ?: ""
                    ))
                    // Points at the same map, so later answers and a later enabled rating share
                    // it.
                    rateParams = submitRateObjectInternal.value?.rateParam
                }
                is RateTextInputAction ->{
                    // The entered text is used as both the analytics key and the value.
                    submitRateObjectInternal.value?.rateParam?.put(action.name, RateParamObject(
                            isTextInput = true,
                            analyticsKey = action.value,
                            value = action.value
                    ))
                    rateParams = submitRateObjectInternal.value?.rateParam
                }
            }
        })
        disposable.addDisposable()
    }

    fun submitRate() {
        // Runs only if nothing has been submitted yet or the last attempt failed; LOADING and
        // COMPLETED block repeat submissions.
        if (!(submitStateInternal.value == null || submitStateInternal.value == RateState.ERROR))
            return
        if (submitRateObjectInternal.value == null)
            return
        // Locks the rating while the request runs; it is unlocked again only if the request fails.
        rateInfoInternal.value = rateInfoInternal.value.also { it?.rateItemObject?.rateIsChangeable = false }
        submitStateInternal.value = RateState.LOADING
        val disposable : Disposable = submitRateObjectInternal.value!!.let { submitRateObject ->
            submitRateUseCase.
                    execute(submitRateObject)
                    .handleCompletableError()
                    .subscribe(
                            {
                                submitStateInternal.value = RateState.COMPLETED
                            },
                            Consumer {
                                submitStateInternal.value = RateState.ERROR
                                // Unlocking lets the user change the rating and submit again after
                                // a failure.
                                rateInfoInternal.value = rateInfoInternal.value.also { it?.rateItemObject?.rateIsChangeable = true}
                            }
                    )
        }
        disposable.addDisposable()
    }

    /**
     * The same states describe both loading the info and submitting the rate.
     */
    enum class RateState {
        LOADING,
        ERROR,
        COMPLETED
    }
}
