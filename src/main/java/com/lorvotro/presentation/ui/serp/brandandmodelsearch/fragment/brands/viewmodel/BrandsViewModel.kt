package com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.brands.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class BrandsViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Each emission replaces brands' value, and LiveData's value setter must run on the main
     * thread.
     */
    fun observeClicks(action: Observable<DomainObject>) {
        addDisposable(action.subscribe { brands.value = it }, null)
    }

    val brands = MutableLiveData<DomainObject>()
}
