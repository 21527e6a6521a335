/*
 * Holds the picker's state. currentLocation starts at (0.0, 0.0) and is read by the click listener
 * when returning a location. getSelectedLocation calls the use case with the DELIVERY ordinal and
 * pushes each emitted value into locationLiveData. The subscription is registered through
 * addDisposable.
 */
package com.lorvotro.presentation.ui.chat.location.fragment.picker.viewmodel

import androidx.lifecycle.MutableLiveData
import app.location.usecase.CitiesByProvinceUseCase
import com.google.android.gms.maps.model.LatLng
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.presentation.common.view.BaseViewModel
import javax.inject.Inject

class PlacePickerViewModel @Inject constructor(
    private val getSelectedLocationUseCase: CitiesByProvinceUseCase
) : BaseViewModel() {
    /**
     * Typed as Any, so observers must cast whatever the use case emits.
     */
    val locationLiveData = MutableLiveData<Any>()
    var locationSet = false
    var currentLocation: LatLng = LatLng(0.0, 0.0)

    fun getSelectedLocation() {
        addDisposable(
            getSelectedLocationUseCase
                .t(SelectedLocationType.DELIVERY.ordinal)
                .subscribe(
                    { locationLiveData.value = it },
                    { }
                ))
    }
}
