/*
 * Fetches a package list from the search use case and exposes it, a loading flag and click actions
 * as LiveData for a view to observe. getMyDeactivePackages sets the loading flag, subscribes to
 * the use case with a request built from false, stores a successful result in packagesData and
 * clears the flag when the stream ends. observeClicks subscribes to a view's click stream and
 * republishes each item through clickEvents, which reaches observers as single events through
 * clickActions.
 */
package com.lorvotro.presentation.ui.mypackages.deactive.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.lormedor.PackageResponseObject
import com.lorvotro.domain.entity.packages.PackagesRequestObject
import com.lorvotro.presentation.adapter.BaseAction
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject
import app.usecase.packages.PackagesSearchUseCase

class MyDeactivePackagesViewModel @Inject constructor(private val getMyActivePackagesUseCase: PackagesSearchUseCase) :
    BaseViewModel() {


    /**
     * True from the moment a fetch starts until its stream finishes. Observers may see it go true
     * again if getMyDeactivePackages is called while a fetch is running.
     */
    val isLoading = MutableLiveData<Boolean>()
    private val packagesData = MutableLiveData<List<PackageResponseObject>>()
    val packages = packagesData
    private val clickEvents: MutableLiveData<BaseAction> = MutableLiveData()
    val clickActions = clickEvents.toSingleEvent()

    fun getMyDeactivePackages() {
        isLoading.value = true
        getMyActivePackagesUseCase.convert(PackagesRequestObject(false))
                .doFinally {
                    // doFinally sits before handleSingleError and subscribe, so the flag is reset
                    // whether the stream succeeds, fails or is disposed.
                    isLoading.value = false
                }
                .handleSingleError()
                .subscribe(
                        ::getMyDeactivePackagesSuccess,
                        ::getMyDeactivePackagesError
                )
                .addDisposable()
    }

    /**
     * Every item the stream emits must be a BaseAction, because onClickEvent casts it and the cast
     * throws for any other type.
     */
    fun observeClicks(actions: Observable<Any>) {
        actions
                .subscribe(::onClickEvent)
                .addDisposable()
    }

    private fun getMyDeactivePackagesSuccess(result: Any) {
        // At runtime only the List type is checked. The element type is erased, so a list holding
        // other element types passes this cast.
        @Suppress("UNCHECKED_CAST")
        packagesData.value = result as List<PackageResponseObject>
    }

    private fun getMyDeactivePackagesError(error: Throwable) {
    }

    private fun onClickEvent(event: Any) {
        clickEvents.value = event as BaseAction
    }


}
