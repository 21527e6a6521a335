package com.lorvotro.presentation.ui.location.viewmodel

import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.domain.entity.location.DetectLocationUseCaseParams
import com.lorvotro.domain.entity.location.SetSelectedLocationUseCaseParams
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import javax.inject.Inject
import app.viewmodel.AppUpdateDialogEvent
import app.location.usecase.DetectLocationUseCase
import app.location.usecase.DistrictsByCityUseCase
import app.location.usecase.SetSelectedLocationUseCase

class LocationSelectViewModel @Inject constructor(
    private val citiesUseCase: DistrictsByCityUseCase,
    private val detectLocationUseCase: DetectLocationUseCase,
    val setSelectedLocationUseCase: SetSelectedLocationUseCase
) : BaseViewModel() {

    /**
     * Null counts as no source: detect params send -1, the selection is stored, and the caller's
     * type is kept.
     */
    var sourceType: Int? = null

    val detectedLocation = MutableLiveData<Location>()
    val detectedLocationState = detectedLocation.toSingleEvent()
    val citiesLiveData = MutableLiveData<AppUpdateDialogEvent<Boolean>>()
    // The location the pickers resolved (detected by GPS); the province screen clears what an earlier pick left.
    val locationResult = MutableLiveData<LocationObject>()
    val gpsState = locationResult.toSingleEvent()
    private val provinceLiveData = MutableLiveData<DomainObject>()
    val provinceState = provinceLiveData.toSingleEvent()
    // Set true by the hosts (location dialog, main screen) to ask the home list for the location
    // permission.
    val locationLiveData = MutableLiveData<Boolean>()
    val locationState = locationLiveData.toSingleEvent()

    /** Asks (true) or stops asking for the device's location. */
    fun setSearchingLocation(searching: Boolean) {
        locationLiveData.value = searching
    }

    /** The same under the name the filter host calls. */
    fun setLocationLoading(loading: Boolean) = setSearchingLocation(loading)

    /** The same under the name the filter host calls. */
    fun onNoLocationFound() = onLocationNotFound()

    /** No location was found: the search stops. */
    fun onLocationNotFound() {
        setSearchingLocation(false)
    }

    /** The device's location was found: it is resolved to a place. */
    fun onLocationFound(location: Location) {
        detectLocation(location)
    }

    fun detectLocation(loc: Location) {
        // Failures are only printed, so detectedLocationState emits nothing when detection fails.
        prepareSingle<LocationObject>(detectLocationUseCase.execute(toDetectParams(loc)))
            .subscribe(
                { locationObject: LocationObject ->
                    locationResult.value = locationObject
                },
                { error: Throwable ->
                    error.printStackTrace()
                }
            ).apply {
            // The subscription is tagged so it can be addressed by this tag.
            addDisposable(
                this,
                "location_detect_tag"
            )
        }
    }

    /**
     * The detected location reaches the home list through gpsState.
     */
    fun detectLocationByGps(loc: Location) {
        prepareSingle<LocationObject>(detectLocationUseCase
            .execute(toDetectParams(loc)))
            .subscribe(
                { locationObject: LocationObject ->
                    locationResult.value = locationObject
                },
                { error: Throwable ->
                    error.printStackTrace()
                }
            )
            .apply { addDisposable(this, null) }
    }

    // Source types 101 and 121 force a fixed location type.
    fun resolveType(type: Int): Int {
        // Returns an enum ordinal, so reordering SelectedLocationType changes the stored value.
        return if (sourceType == 101) {
            SelectedLocationType.POST_LISTING.ordinal
        } else if (sourceType == 121) {
            SelectedLocationType.DELIVERY.ordinal
        } else {
            type
        }
    }

    fun setProvince(provinceId: Long, domainObject: DomainObject, hasDistrict: Boolean) {
        prepareFlowable<List<DomainObject>>(citiesUseCase.t(provinceId))
            .subscribe(
                { result: List<DomainObject> ->
                    if (hasDistrict && result.isNotEmpty()) {
                        citiesLiveData.value = AppUpdateDialogEvent(true)
                    } else {
                        provinceLiveData.value = domainObject
                    }
                },
                { error: Throwable ->
                    error.printStackTrace()
                }
            )
            .apply { addDisposable(this, null) }
    }

    /** The post form opens the pickers: a GPS result left from an earlier pick is cleared first. */
    fun openLocationSelector() {
        locationResult.value = null
    }

    // Source type 102 never stores the selection.
    fun setSelectedLocation(locationObject: LocationObject, type: Int) {
        // Every sourceType except 102 stores the selection, including null.
        if (sourceType == null || sourceType != 102) {
            val setSelectedLocationUseCaseParams =
                SetSelectedLocationUseCaseParams(
                    locationObject,
                    resolveType(type)
                )
            // Completion and errors of the store are not observed.
            setSelectedLocationUseCase
                .execute(setSelectedLocationUseCaseParams)
                .subscribe()
                .apply { addDisposable(this, null) }
        }
    }

    /**
     * With latitude 35.7, longitude 51.4 and a null sourceType, this gives params (35.7, 51.4,
     * -1).
     */
    private fun toDetectParams(location: Location): DetectLocationUseCaseParams =
        DetectLocationUseCaseParams(
            location.latitude,
            location.longitude,
            sourceType ?: -1
        )

}
