package com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.filter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class BrandsAndModelsFilterViewModel @Inject constructor() : BaseViewModel() {
    val brands = MutableLiveData<Any>()
    val models = MutableLiveData<Any>()
    val selections = MutableLiveData<Any>()

    /**
     * Each call adds one more subscription; its disposable is handed to addDisposable rather than
     * kept here.
     */
    fun observeClicks(action: Observable<Any>) {
        val disposable: Disposable = action.subscribe {
        }
        addDisposable(disposable, null)
    }
}
