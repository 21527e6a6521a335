package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import com.lorvotro.domain.entity.chat.MessageObject
import com.lorvotro.presentation.ui.serp.fragment.viewmodel.LoadMoreState

import io.reactivex.subjects.PublishSubject

internal class LoadMoreObserver11(
    private val model: ChatViewModel,
    private val loadMoreObservable: PublishSubject<LoadMoreState>
) : Function1<List<MessageObject>, Unit> {
    override fun invoke(messages: List<MessageObject>) {
        model.isLoadingLiveData.value = false
        loadMoreObservable.onNext(LoadMoreState.NOT_LOAD)
        if (messages.isNotEmpty()) {
            model.handleLoadHistoryResult(messages) { }
            return
        }
        loadMoreObservable.onComplete()
    }
}
