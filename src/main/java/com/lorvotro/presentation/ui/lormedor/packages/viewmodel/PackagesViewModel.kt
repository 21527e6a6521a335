package com.lorvotro.presentation.ui.lormedor.packages.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.lormedor.PrineViaObject
import com.lorvotro.domain.entity.lormedor.ViewGrowthObject
import com.lorvotro.domain.entity.packages.PackagesRequestObject
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Observable
import app.usecase.packages.PackageUsageUseCase
import app.usecase.packages.PackagesUseCase
import javax.inject.Inject

class PackagesViewModel @Inject constructor(
    private val getSuggestedPackagesUseCase: PackageUsageUseCase,
    private val getAggregatedPackagesUseCase: PackagesUseCase
) : BaseViewModel() {

    private val aggregatedPackagesSource = MutableLiveData<List<Packages>>()
    val aggregatedPackages: MutableLiveData<List<Packages>> = aggregatedPackagesSource

    private val clickSource = MutableLiveData<PublishActionObject>()
    val clickStream = clickSource.toSingleEvent()

    private val isLoading = MutableLiveData<Boolean>()

    private val suggestedPackagesSource = MutableLiveData<PrineViaObject?>()
    val suggestedPackages: MutableLiveData<PrineViaObject?> = suggestedPackagesSource

    var selectedPrice = 0.0
    var prineVia: PrineViaObject? = null

    fun getAggregatedPackages(packagesRequestObject: PackagesRequestObject) {
        // No request is made unless both category and region are set.
        if (packagesRequestObject.category == null || packagesRequestObject.region == null) {
        } else {
            getAggregatedPackagesUseCase(packagesRequestObject)
                .subscribe({ aggregatedPackagesSource.value = it }, { it.printStackTrace() })
                .addToDisposable()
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

        getSuggestedPackagesUseCase(Triple(categoryId, provinceId, cityId))
            .handleSingleError()
            .doFinally { isLoading.value = false }
            .subscribe({
                // Only a package that exists with a positive price updates viewGrowthObject and is
                // published. Any other result leaves the previous values untouched.
                if (it.exists() && it.price.orZero() > 0) {
                    // Missing ids in the response become 0, and a missing name becomes empty.
                    viewGrowthObject?.packageId = (it.packageId).orZero()
                    viewGrowthObject?.categoryId = (it.categoryId).orZero()
                    viewGrowthObject?.cityId = (it.cityId).orZero()
                    viewGrowthObject?.price = it.price
                    viewGrowthObject?.regionId = (it.regionId).orZero()
                    viewGrowthObject?.title = (it.name).orEmpty()
                    suggestedPackagesSource.value = it
                }
            }, {
                it.printStackTrace()
            })
            .addToDisposable()

    }

    fun observeClicks(actions: Observable<PublishActionObject>) {

        // Every emitted action is forwarded to clickSource and reaches clickStream.
        actions.subscribe {
            clickSource.value = it
        }.addToDisposable()
    }

}
