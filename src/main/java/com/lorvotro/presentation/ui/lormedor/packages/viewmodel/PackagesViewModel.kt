package com.lorvotro.presentation.ui.lormedor.packages.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.lormedor.AggregatedPackagesObject
import com.lorvotro.domain.entity.lormedor.PrineViaObject
import com.lorvotro.domain.entity.lormedor.SuggestedPackagesResponseObject
import com.lorvotro.domain.entity.lormedor.ViewGrowthObject
import com.lorvotro.domain.entity.packages.PackagesRequestObject
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import com.lorvotro.common.error.ErrorHandler
import io.reactivex.Observable
import app.viewmodel.AppUpdateDialogEvent as Event
import app.usecase.packages.PackageUsageUseCase
import app.usecase.packages.PackagesUseCase
import javax.inject.Inject
import prinevia.PrineViaDefaultSelectAction
import prinevia.PrineViaSelectAction

class PackagesViewModel @Inject constructor(
    private val getSuggestedPackagesUseCase: PackageUsageUseCase,
    private val getAggregatedPackagesUseCase: PackagesUseCase
) : BaseViewModel() {

    /** The user's remaining package counts for the chosen category and place. */
    private val aggregatedPackagesSource = MutableLiveData<AggregatedPackagesObject?>()
    val aggregatedPackages: MutableLiveData<AggregatedPackagesObject?> = aggregatedPackagesSource

    private val clickSource = MutableLiveData<PrineViaObject?>()
    val clickStream = clickSource.toSingleEvent()

    val isLoading = MutableLiveData<Boolean>()

    /** The packages on sale for the chosen category and place. */
    private val suggestedPackagesSource = MutableLiveData<List<PrineViaObject>>()
    val suggestedPackages: MutableLiveData<List<PrineViaObject>> = suggestedPackagesSource

    /** Whether pay can be pressed after the suggested packages' request: a failed one disables it. */
    val requestState = MutableLiveData<Boolean>()

    /** A failed request's message for the user, shown once. */
    val wrappedEvent = MutableLiveData<Event<String>>()

    var selectedPrice = 0.0
    var prineVia: PrineViaObject? = null

    fun getAggregatedPackages(packagesRequestObject: PackagesRequestObject) {
        // No request is made unless both category and region are set.
        if (packagesRequestObject.category == null || packagesRequestObject.region == null) {
        } else {
            getAggregatedPackagesUseCase.convert(packagesRequestObject)
                .subscribe({ aggregatedPackagesSource.value = it as AggregatedPackagesObject }, { it.printStackTrace() })
                .addDisposable()
        }
    }

    fun getSuggestedPackages(
        viewGrowthObject: ViewGrowthObject?, categoryId: Long, provinceId: Long?,
        cityId: Long?
    ) {
        // Without a province or a city, no suggestion is requested.
        if (provinceId == null && cityId == null) return
        // Drops the call while a request is still in flight. doFinally clears the flag after
        // success or error.
        if (isLoading.value == true) return

        isLoading.value = true

        getSuggestedPackagesUseCase.convert(Triple(categoryId, provinceId, cityId))
            .handleSingleError()
            .doFinally { isLoading.value = false }
            .subscribe({
                it as SuggestedPackagesResponseObject
                // Each package carries the answer's VAT and the growth screen's listing; the one
                // named by the growth object's package code comes preselected.
                suggestedPackagesSource.value = it.data.orEmpty().onEach { prineVia ->
                    prineVia.vat = it.meta?.vat
                    prineVia.adId = viewGrowthObject?.adId.orZero()
                    prineVia.updateSelectedStatus(viewGrowthObject?.packageCode)
                }
                requestState.value = prineVia != null
            }, {
                it.printStackTrace()
                requestState.value = false
                wrappedEvent.value = Event(ErrorHandler.getError(it))
            })
            .addDisposable()

    }

    fun observeClicks(actions: Observable<Any>) {

        // A picked or preselected package becomes the one to pay for; any other row event clears
        // the pick. Either reaches clickStream.
        actions.subscribe {
            val picked = when (it) {
                is PrineViaSelectAction -> it.prineViaObject
                is PrineViaDefaultSelectAction -> it.prineViaObject
                else -> null
            }
            prineVia = picked
            clickSource.value = picked
        }.addDisposable()
    }

}
