package com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.brands.viewmodel

import androidx.lifecycle.MutableLiveData
import brandsearch.ui.SelectBrandAction
import brandsearch.ui.SelectEntireBrandAction
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class BrandsViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Each emission replaces brands' value with the tapped row's brand, and LiveData's value setter must run on
     * the main thread.
     */
    fun observeClicks(action: Observable<*>) {
        addDisposable(action.subscribe {
            brands.value = when (it) {
                is SelectBrandAction -> it.data
                is SelectEntireBrandAction -> it.data
                else -> it as DomainObject
            }
        }, null)
    }

    val brands = MutableLiveData<DomainObject>()
}
