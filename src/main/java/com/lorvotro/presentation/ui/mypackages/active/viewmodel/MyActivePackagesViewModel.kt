/*
 * Loads the user's active packages through PackagesSearchUseCase and exposes them as LiveData,
 * together with a loading flag and click events. getMyActivePackages raises isLoading, runs the
 * request, and lowers the flag once the stream finishes, whether it succeeds or fails.
 * observeClicks forwards items from a view stream to events. Both subscriptions go through
 * addDisposable.
 */
package com.lorvotro.presentation.ui.mypackages.active.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.lormedor.PackageResponseObject
import com.lorvotro.domain.entity.packages.PackagesRequestObject
import com.lorvotro.presentation.adapter.BaseAction
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject
import app.usecase.packages.PackagesSearchUseCase

class MyActivePackagesViewModel @Inject constructor(
    private val getMyActivePackagesUseCase: PackagesSearchUseCase
) : BaseViewModel() {

    val isLoading = MutableLiveData<Boolean>()

    private val mutablePackages = MutableLiveData<List<PackageResponseObject>>()
    /**
     * Read-only view of mutablePackages, so only this class writes the list.
     */
    val packages: LiveData<List<PackageResponseObject>> = mutablePackages

    private val mutableEvents = MutableLiveData<BaseAction>()
    val events = mutableEvents.toSingleEvent()

    fun getMyActivePackages() {
        // setValue must run on the main thread, so this method must be called from there.
        isLoading.value = true

        val packagesRequestObject = PackagesRequestObject(true)
        getMyActivePackagesUseCase
            .convert(packagesRequestObject)
            .doFinally {
                // postValue is used because doFinally may run on a background thread.
                isLoading.postValue(false)
            }
            .handleSingleError()
            .subscribe({
                // The result replaces the whole list; the screen adds the purchase row itself.
                @Suppress("UNCHECKED_CAST")
                mutablePackages.value = it as List<PackageResponseObject>
            }, {
                // On failure the previously shown packages stay unchanged.
            })
            .addDisposable()
    }

    fun observeClicks(actions: Observable<Any>) {
        actions.subscribe {
            // Every emitted item must be a BaseAction; any other type throws ClassCastException
            // here.
            mutableEvents.value = it as BaseAction
        }.addDisposable()
    }
}
