/*
 * Keeps the delivery-address screen state in LiveData. Two things pass through applyLocation: a
 * stored delivery location streamed from a use case, and the result of a reverse-geocoding lookup
 * for requested coordinates. Whichever arrives last sets the text fields and the shared coordinate
 * properties, and lookup results are then saved.
 */
package com.lorvotro.presentation.ui.dranolin.purchase.address.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import actions.UpdateLocalLocationSuccess

import com.lorvotro.domain.entity.DeliveryLocationObject
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.domain.entity.location.ReverseGeoUseCaseParams
import com.lorvotro.domain.entity.location.SetDeliveryLocationUseCaseParams
import com.lorvotro.presentation.common.view.BaseViewModel

import util.isNotNullOrEmpty

import usecase.GetDeliveryLocationUseCase
import usecase.ReverseGeoUseCase
import usecase.SetDeliveryLocationUseCase

class DeliveryAddressViewModel(
    private val reverseGeoUseCase: ReverseGeoUseCase,
    private val setDeliveryLocationUseCase: SetDeliveryLocationUseCase,
    getDeliveryLocationUseCase: GetDeliveryLocationUseCase
) : BaseViewModel() {

    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    val submitting: MutableLiveData<Boolean> = MutableLiveData(false)
    var locationTitle = MediatorLiveData<String>()
    val addressText = MediatorLiveData<String>()
    val plaqueText = MediatorLiveData<String>()
    val snapshotUrl = MediatorLiveData<String>()
    var longitude: Double? = null
    var latitude: Double? = null
    var deliveryLocation: LiveData<DeliveryLocationObject>

    init {
        // The use case gets the enum's ordinal, so reordering SelectedLocationType changes which
        // stored location is read.
        deliveryLocation =
            LiveDataReactiveStreams.fromPublisher(
                getDeliveryLocationUseCase.execute(SelectedLocationType.DELIVERY.ordinal)
            )

        deliveryLocation.observe {
            // Title is built from the province, city and district names
            val title = listOfNotNull(
                it.province?.name,
                it.city?.takeIf { city -> city.name.isNotNullOrEmpty() }?.name,
                it.district?.takeIf { district -> district.name.isNotNullOrEmpty() }?.name
            )
            // The province is dropped only when it or its name is null, while city and district
            // are also dropped for an empty name. Province A, a city with an empty name and
            // district C give A and C joined by the separator.
            locationTitle.value = title.joinToString("\u060c ")
            applyLocation(it)
        }
    }

    // Resolves the address of the given coordinates and stores it as the delivery location
    fun getDeliveryLocationData(latitude: Double?, longitude: Double?) {
        val previousLatitude = this.latitude
        val previousLongitude = this.longitude
        // The requested coordinates are stored before the lookup starts, so they are what the
        // properties hold while it runs.
        this.latitude = latitude
        this.longitude = longitude
        // A failed lookup restores the earlier coordinates, so they match the fields, which keep
        // their earlier values. Both subscriptions go to addDisposable so they end with the view
        // model.
        reverseGeoUseCase.execute(ReverseGeoUseCaseParams(latitude, longitude))
            .applySchedulers()
            .subscribe(
                {
                    // The result gets the requested coordinates before applyLocation, which copies
                    // the object's coordinates into the properties. Without this step, the stored
                    // and saved values would be whatever the lookup returned.
                    it.latitude = latitude
                    it.longitude = longitude
                    applyLocation(it)
                    // Saving happens only after a successful lookup, and a failed save goes to an
                    // empty handler.
                    setDeliveryLocationUseCase.execute(
                        SetDeliveryLocationUseCaseParams(it)
                    ).subscribe(
                        UpdateLocalLocationSuccess.instance,
                        {}
                    ).let(::addDisposable)
                },
                {
                    this.latitude = previousLatitude
                    this.longitude = previousLongitude
                }
            ).let(::addDisposable)
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    /**
     * A null compactAddress sets both plaque and address to null.
     */
    private fun applyLocation(locationObject: DeliveryLocationObject) {
        plaqueText.value = locationObject.compactAddress?.plaque
        addressText.value = locationObject.compactAddress?.address
        snapshotUrl.value = locationObject.snapshotUrl
        latitude = locationObject.latitude
        longitude = locationObject.longitude
    }
}
