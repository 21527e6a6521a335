package com.lorvotro.presentation.ui.mypackages.active.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.packages.PackagesRequestObject
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject
import app.usecase.packages.PackagesSearchUseCase

class MyActivePackagesViewModel @Inject constructor(
    private val getMyActivePackagesUseCase: PackagesSearchUseCase
) : BaseViewModel() {

    val isLoading = MutableLiveData<Boolean>()

    private val mutablePackages = MutableLiveData<List<PackagesLegacyUiItem>>()
    val packages: LiveData<List<PackagesLegacyUiItem>> = mutablePackages

    private val mutableEvents = MutableLiveData<MyActivePackagesEvent>()
    val events = mutableEvents.toSingleEvent()

    /**
     * The request object's flag is passed as given; the result replaces the whole list.
     */
    fun getMyActivePackages() {
        isLoading.value = true

        val packagesRequestObject = PackagesRequestObject(true)
        getMyActivePackagesUseCase
            .convert(packagesRequestObject)
            .doFinally {
                // doFinally runs after success, error or disposal, so the spinner always clears.
                // postValue works from any thread.
                isLoading.postValue(false)
            }
            .handleSingleError()
            .subscribe({
                // Every successful result starts with a loading item and an online header, so an
                // empty packagesList still yields a two-item list.
                val packagesLegacyUiItemList = listOf<PackagesLegacyUiItem>(
                    PackagesLoadingItemState(),
                    PackagesHeaderOnlineItemState()
                ) +
                    it.packagesList.map { packagesItem ->
                        PackagesLegacyItemState(
                            availableTime = packagesItem.availableTime,
                            platformName = packagesItem.platformName,
                            platformIconUrl = packagesItem.platformIconUrl,
                            packageFieldsList = packagesItem.packageFieldsList
                        )
                    }

                mutablePackages.value = packagesLegacyUiItemList
            }, {
                // On failure only a toast event is emitted, and the previously shown packages stay
                // unchanged.
                mutableEvents.value = MyActivePackagesEvent.ShowToastEvent
            })
            .addTo(null)
    }

    fun observeClicks(actions: Observable<MyActivePackagesClickAction>) {
        actions.subscribe {
            when (it) {
                is MyActivePackagesClickAction.DestroyWalletChatClickAction -> {
                }
            }
        }.addTo(null)
    }
}
