package com.lorvotro.presentation.ui.myads.fragment.delete.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.AdDeleteAnswerObject
import com.lorvotro.domain.entity.AdDeleteReasonsObject
import com.lorvotro.domain.entity.AdDeleteRequestObject
import com.lorvotro.domain.entity.AdDeleteResponseObject
import myad.adapter.AdIdEvent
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

    val reasons = MutableLiveData<AdDeleteReasonsObject>()
    val reasonsState = reasons.toSingleEvent()

    val selectedAnswer = MutableLiveData<AdDeleteAnswerObject>()
    val selectedAnswerState = selectedAnswer.toSingleEvent()

    val deleteResult = MutableLiveData<AdDeleteResponseObject?>()

    fun observeClicks(actions: Observable<out Any>) {
        // An answer row reports its id; the answer with that id becomes the only selected one.
        // Clicks of any other type are ignored.
        actions.subscribe { action ->
            if (action is AdIdEvent) {
                val answers = reasons.value?.answers.orEmpty()
                answers.forEach { it.isSelected = it.id == action.id }
                answers.firstOrNull { it.id == action.id }?.let { selectedAnswer.value = it }
            }
        }.addDisposable()
    }

    fun getReasons() {
        getDeleteReasonsUseCase.execute(null)
            .handleSingleError()
            .subscribe({ @Suppress("UNCHECKED_CAST") run { reasons.value = it as AdDeleteReasonsObject } }, { })
            .addDisposable()
    }

    fun deleteAd() {
        // Nothing is sent until an answer has been picked through observeClicks.
        val adDeleteReasonItem = selectedAnswer.value ?: return
        val adDeleteRequest = AdDeleteRequestObject(adId, adDeleteReasonItem)
        // On success deleteResult holds the server's answer (the deleted id and a message), and on
        // failure null, so observers re-enable the buttons either way.
        deleteAdsUseCase.execute(adDeleteRequest)
            .handleSingleError()
            .subscribe(
                { deleteResult.value = it as AdDeleteResponseObject },
                { deleteResult.value = null }
            )
            .addDisposable()
    }
}
