package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import com.lorvotro.presentation.ui.serp.fragment.viewmodel.LoadMoreState

import io.reactivex.subjects.PublishSubject

internal class LoadMoreObserver12(private val model: ChatViewModel, private val loadMoreObservable: PublishSubject<LoadMoreState>) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        model.isLoadingLiveData.value = false
        loadMoreObservable.onNext(LoadMoreState.NOT_LOAD)
    }
}
