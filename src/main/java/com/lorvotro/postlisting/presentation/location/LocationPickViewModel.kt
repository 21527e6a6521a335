/*
 * Runs a location picker that drills down from provinces to cities to districts. All screen state
 * lives in one MutableStateFlow, which the screen reads through `state`. Every change to the level
 * goes through getChildren: it cancels the previous load, picks the use-case flow for the item's
 * type, and writes the sorted children, the depth and, when nothing is left below, the chosen
 * result. submitAction turns user actions into these calls and also handles going up, device
 * location and a cancellable search whose suggestions are kept apart from the list. From init
 * onward, permission changes reported by the location manager are copied into state.
 */
package com.lorvotro.postlisting.presentation.location

import android.Manifest
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorvotro.postlisting.presentation.location.LocationPickAction.ClearLocation
import app.location.model.City
import app.location.model.District
import app.location.model.DistrictSuggestion
import app.location.model.Province
import com.lorvotro.postlisting.presentation.location.LocationPickAction.CurrentLocationSelected
import com.lorvotro.postlisting.presentation.location.LocationPickAction.SearchTextChanged

import com.lorvotro.postlisting.presentation.location.LocationPickAction.SetLocation
import app.search.SearchLocationsParams
import app.ui.common.isPermissionGranted
import app.ui.common.showCustomSnackbar
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.internal.LocationComparator
import com.lorvotro.core.common.domain.usecase.GetCitiesUseCase
import com.lorvotro.core.common.domain.usecase.GetCityUseCase
import com.lorvotro.core.common.domain.usecase.GetDistrictsUseCase
import com.lorvotro.core.common.domain.usecase.GetLocationByCoordsUseCase
import com.lorvotro.core.common.domain.usecase.GetProvinceUseCase
import com.lorvotro.core.common.domain.usecase.GetProvincesUseCase
import com.lorvotro.core.common.domain.usecase.SearchLocationsUseCase
import com.lorvotro.core.common.general.extension.isNotNullOrEmpty
import com.lorvotro.core.common.presentation.location.LocationDialogClickListener
import com.lorvotro.core.common.presentation.location.LocationManager
import com.lorvotro.postlisting.R
import com.lorvotro.postlisting.api.model.LocationItem
import com.lorvotro.postlisting.api.model.LocationType
import com.lorvotro.postlisting.api.model.mapToPresentation
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LocationPickViewModel @Inject constructor(
    val getProvincesUseCase: GetProvincesUseCase,
    val getCitiesUseCase: GetCitiesUseCase,
    val getDistrictsUseCase: GetDistrictsUseCase,
    val searchLocationsUseCase: SearchLocationsUseCase,
    val getLocationByCoordsUseCase: GetLocationByCoordsUseCase,
    val getProvinceUseCase: GetProvinceUseCase,
    val getCityUseCase: GetCityUseCase,
    val locationManager: LocationManager,
) : ViewModel() {
    /**
     * Each write replaces the whole state with copy(), built from the value read just before it,
     * so fields that are not named keep their current values.
     */
    @JvmField internal val mutableState: MutableStateFlow<LocationState> = MutableStateFlow(LocationState())
    val state = mutableState.asStateFlow()

    /**
     * This holds the running children load. getChildren cancels it first, so a slow earlier load
     * cannot overwrite a newer level.
     */
    private var childrenJob: Job? = null
    /**
     * This holds the running search. It is cancelled when new search text arrives and when a
     * location is set.
     */
    private var locationSearchJob: Job? = null
    internal var observerJob: Job? = null

    /**
     * This is added to the location manager's listeners whenever current location is requested and
     * permission is granted.
     */
    private val locationCallback = LocationCallbackHandler(this)

    init {
        // A null item loads the provinces at level (-1)+1 = 0.
        getChildren(null)
        viewModelScope.launch {
            locationManager.permissionState.collect {
                // Only the permission flag of the current state changes.
                mutableState.value = mutableState.value.copy(requestPermission = it)
            }
        }
    }

    /**
     * Loads the children of item and makes item the parentItem. The new level is item's level plus
     * one. When the emitted list is empty, item becomes the result, which marks a final pick.
     */
    fun getChildren(item: LocationItem?) {
        childrenJob?.cancel()
        // The old result is cleared before the new list arrives, so an earlier leaf pick does not
        // stay visible.
        mutableState.value = mutableState.value.copy(result = null)
        val flow: Flow<List<LocationItem?>> = when (item?.type) {
            null -> getProvincesUseCase.invoke(Unit).map { data -> data.map { it.mapToPresentation() } }
            LocationType.Province -> {
                if(item.hasChildren) {
                    getCitiesUseCase(item.id).map { data -> data.map { it.mapToPresentation( item) } }
                } else {
                    // A province without children emits one empty list, so onEach still runs and
                    // sets the province as the result.
                    flow { emit(emptyList()) }
                }
            }
            LocationType.City -> {
                // parentItem first points at the city's own parent; when the flow emits, onEach
                // sets it to the city itself.
                mutableState.value = mutableState.value.copy(parentItem = item.parent)
                if(item.hasChildren) {
                    getDistrictsUseCase(item.id).map { data -> data.map { it.mapToPresentation( item) } }
                } else {
                    flow { emit(emptyList()) }
                }
            }
            // A district never loads children here, so picking one always ends with the district
            // as the result.
            LocationType.District -> {
                mutableState.value = mutableState.value.copy(parentItem = item.parent)
                flow { emit(emptyList()) }
            }
            else -> emptyFlow()
        }
        childrenJob = flow
            .onEach {
                val value = mutableState.value
                // Emptiness is checked before nulls are filtered out, so a list that holds only
                // nulls leaves items empty and result null.
                mutableState.value = value.copy(
                    parentItem = item,
                    items = it.filterNotNull().sortedWith(LocationComparator(4)),
                    level = (item?.type?.level ?: -1) + 1,
                    result = if ((it.isEmpty())) item else null
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Maps each screen action onto getChildren, the location manager or the search flow.
     */
    fun submitAction(action: LocationPickAction) {
        when (action) {
            ClearLocation -> {
                // Goes up one level by reloading the grandparent's children. Under a province the
                // grandparent is null, so the provinces load again.
                getChildren(mutableState.value.parentItem?.parent)
            }
            is SetLocation -> {
                // While a query is active the id is looked up among the suggestions, otherwise in
                // the current list. An id that is not found gives null, which reloads the
                // provinces.
                getChildren(if (mutableState.value.searchText.isNotNullOrEmpty()) {
                    mutableState.value.suggestionItems.find { it.id == action.locationId }
                } else {
                    mutableState.value.items.find { it.id == action.locationId }
                })
                // The search text is cleared and the search cancelled, so late suggestions cannot
                // arrive after the pick.
                mutableState.value = mutableState.value.copy(searchText = "")
                locationSearchJob?.cancel()
                locationSearchJob = null
            }
            is CurrentLocationSelected -> {
                val context = locationManager.activity
                // Without coarse location permission, the manager shows its request dialog and
                // nothing else runs.
                if (isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    val googleApi = GoogleApiAvailability.getInstance()
                    val result = googleApi.isGooglePlayServicesAvailable(context)
                    // With Play services available, the manager's flags are set, but start() runs
                    // only while its lifecycle is at least STARTED.
                    if (result == ConnectionResult.SUCCESS) {
                        locationManager.networkEnabled = true
                        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
                        // This is true when the GPS provider or the network provider is enabled.
                        val gpsEnabled = isPermissionGranted(context,Manifest.permission.ACCESS_COARSE_LOCATION) &&
                            (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
                                || locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER))
                        this.locationManager.gpsEnabled = gpsEnabled
                        this.locationManager.enabled = true
                        if (this.locationManager.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            this.locationManager.start()
                        }
                    } else {
                        // For a resolvable error, the dialog's two buttons pass 0 and 1 to
                        // LocationDialogClickListener. Any other error shows a snackbar instead.
                        if (googleApi.isUserResolvableError(result)) {
                            AlertDialog.Builder(context, R.style.CustomAlertDialogTheme)
                                .setMessage(R.string.google_api_is_not_available_message)
                                .setNegativeButton(R.string.google_api_is_not_available_ok_button, LocationDialogClickListener(locationManager, 0))
                                .setPositiveButton(R.string.google_api_is_not_available_use_without_service, LocationDialogClickListener(locationManager, 1))
                                .show()
                        } else {
                            showCustomSnackbar(context.window.decorView.rootView, context.getString(R.string.leap_toast_technical_problem_happened))
                        }
                    }
                    // The callback is added even when Play services is not available, as long as
                    // permission was granted.
                    this.locationManager.listeners.add(locationCallback)
                } else {
                    this.locationManager.showLocationRequestDialog()
                }
            }
            is SearchTextChanged -> {
                // The text is always stored, but empty text starts no search.
                mutableState.value = mutableState.value.copy(searchText = action.text)
                if (action.text.isNotNullOrEmpty()) {
                    locationSearchJob?.cancel()
                    //Set params to client class searchLocations
                    var province: LocationItem? = null
                    var city: LocationItem? = null
                    // Walks the parent chain up to the root and keeps the province and city it
                    // finds. For example, district → city → province yields both the city and the
                    // province.
                    var parent = mutableState.value.parentItem
                    while (parent != null) {
                        if (parent.type == LocationType.Province) {
                            province = parent
                        } else if (parent.type == LocationType.City) {
                            city = parent
                        }
                        parent = parent.parent
                    }
                    // The search is narrowed to the city when there is one, with scope 1.
                    // Otherwise it uses the province with scope 0, or a null parent at the
                    // provinces level.
                    val parentId = (city ?: province)?.id
                    val scope = if (city != null) 1 else 0
                    // The last argument is 3 when the current level is above 1, and 2 otherwise.
                    SearchLocationsParams(
                        action.text,
                        parentId,
                        scope,
                        mutableState.value.level,
                        if ((mutableState.value.level > 1)) 3 else 2
                    ).run {
                        // Each result is given the province or city found above as its parent.
                        // Duplicates are removed by id and type together, so the same id used as
                        // both a city and a district keeps both entries.
                        locationSearchJob = searchLocationsUseCase(this@run).onEach { data ->
                            val value = mutableState.value
                            mutableState.value = value.copy(
                                suggestionItems = data.mapNotNull {
                                    when (it) {
                                        is Province -> it.mapToPresentation()
                                        is City -> it.mapToPresentation(province)
                                        is District -> it.mapToPresentation(city)
                                        is DistrictSuggestion -> it.mapToPresentation(city)
                                        else -> throw IllegalArgumentException("cannot convert location to location item")
                                    }
                                }.distinctBy { entity -> "${entity.id}-${entity.type}" }
                            )
                        }.catch {
                            // An unknown result type throws inside onEach. The exception lands
                            // here, gets printed, and the search flow ends with the suggestions
                            // unchanged.
                            it.printStackTrace()
                        }.debounce { 2.seconds }.launchIn(viewModelScope)
                    }
                }
            }
            // Back is handled by the page, which leaves the picker.
            else -> Unit
        }
    }
}
