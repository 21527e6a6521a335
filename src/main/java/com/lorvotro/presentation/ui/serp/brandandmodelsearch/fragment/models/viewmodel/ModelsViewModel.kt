/*
 * Passes every item from each click stream given to observeClicks into models, which the models
 * fragment reads, and registers each subscription with the base view model.
 */
package com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.models.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ModelsViewModel @Inject constructor() : BaseViewModel() {
    val models = MutableLiveData<Any>()

    fun observeClicks(action: Observable<Any>) {
        // No scheduler is set, so the stream must emit on the main thread, as LiveData's value
        // setter requires.
        val disposable: Disposable = action.subscribe {
            models.value = it
        }
        addDisposable(disposable, null)
    }
}
