package com.lorvotro.presentation.ui.myads.fragment.delete.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.AdDeleteAnswerObject
import com.lorvotro.domain.entity.AdDeleteRequestObject
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject
import usecases.DeleteAdUseCase
import usecases.LoadConfigUseCase

class DeleteAdViewModel
@Inject constructor(
    private val getDeleteReasonsUseCase: LoadConfigUseCase,
    private val deleteAdsUseCase: DeleteAdUseCase
) : BaseViewModel() {

    var adId: Long = 0

    val reasons = MutableLiveData<List<AdDeleteAnswerObject>>()
    val reasonsState = reasons.toSingleEvent()

    val selectedAnswer = MutableLiveData<AdDeleteAnswerObject>()
    val selectedAnswerState = selectedAnswer.toSingleEvent()

    val deleteResult = MutableLiveData<Any>()

    fun observeClicks(actions: Observable<Any>) {
        // Clicks of any other type are ignored.
        actions.subscribe { action ->
            if (action is AdDeleteAnswerObject) selectedAnswer.value = action
        }.addDisposable()
    }

    fun getReasons() {
        getDeleteReasonsUseCase.execute(null)
            .handleSingleError()
            .subscribe({ @Suppress("UNCHECKED_CAST") run { reasons.value = it as List<AdDeleteAnswerObject> } }, { })
            .addDisposable()
    }

    fun deleteAd() {
        // Nothing is sent until an answer has been picked through observeClicks.
        val adDeleteReasonItem = selectedAnswer.value ?: return
        val adDeleteRequest = AdDeleteRequestObject(adId, adDeleteReasonItem)
        // On success deleteResult holds the chosen answer, and on failure the error, so observers
        // must check the value's type.
        deleteAdsUseCase.execute(adDeleteRequest)
            .handleSingleError()
            .subscribe(
                { deleteResult.value = adDeleteReasonItem },
                { deleteResult.value = it }
            )
            .addDisposable()
    }
}
