/*
 * Runs the delivery-location picker by showing PlacePickerFragment and asking LocationManager for
 * the device location, which it stores in LocationSelectViewModel. It forwards map position
 * changes to the picker and, on selection, opens payment with the ad summary it was launched with.
 * The int extra object is the destination shared by the view model and fragments, and object1 must
 * hold an AdSummaryForPaymentObject.
 */
package com.lorvotro.presentation.ui.chat.location

import android.location.Location
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.lorvotro.domain.entity.DeliveryLocationObject
import com.lorvotro.domain.entity.dranolin.AdSummaryForPaymentObject
import com.lorvotro.presentation.adapter.FragmentDestination
import com.lorvotro.presentation.ui.chat.location.fragment.picker.view.PlacePickerFragment
import com.lorvotro.presentation.ui.chat.location.fragment.suggestion.view.LocationSuggestionFragment
import com.lorvotro.presentation.ui.location.manager.LocationManager
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel
import resources.R
import picker.PlacePickerView
import base.BaseActivity
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import location.LocationReceiver
import javax.inject.Inject

class PlacePickerActivity : BaseActivity(),
    PlacePickerView,
    LocationReceiver {

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var locationManager: LocationManager
    lateinit var locationViewModel: LocationSelectViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_general_fragment_holder)

        // The injected factory must be set before this line, or lateinit access throws.
        locationViewModel = ViewModelProvider(this, factory)
            .get(LocationSelectViewModel::class.java)
        locationManager.start(true)

        // Defaults to 0 when the launcher gave no destination.
        val destination = intent.getIntExtra("object", 0)
        locationViewModel.destination = destination

        if (savedInstanceState == null) {
            addFragment(R.id.fragmentContainer, PlacePickerFragment.newInstance(destination))
        }
    }

    override fun onLocationChanged(lng: LatLng) {
        (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? PlacePickerFragment)
            ?.updateLocation(lng)
    }

    override fun onDeliveryLocationSelected(deliveryLocation: DeliveryLocationObject) {
        // A hard cast, so a launch without object1 crashes at selection time rather than at start.
        val requiredCreditObject = intent.getSerializableExtra("object1") as AdSummaryForPaymentObject
        navigator.openPayment(
            this, deliveryLocation, null, false, requiredCreditObject,
            FragmentDestination.DELIVERY_ADDRESS.ordinal, intent.getIntExtra("object", 0)
        )
    }

    override fun goBack() {
        onBackPressed()
    }

    override fun showSuggestions(i: Int, currentLatLng: LatLng) {
        addFragment(
            R.id.fragmentContainer, LocationSuggestionFragment.newInstance(
                destination = i, currentLocation = currentLatLng
            ), true
        )
    }

    override fun showPickerDialog(fragment: Fragment, requestCode: Int, requirePaymentMethodType: Int) {
        navigator.showPlacePicker(fragment, requirePaymentMethodType, requestCode = requestCode)
    }

    override fun showProgress() {
        locationViewModel.setLoading(true)
    }

    override fun onLocationReceived(location: Location?) {
        // A null location leaves the stored one unchanged, but loading is still cleared and
        // updates stopped, so lookup ends after the first callback.
        location?.run {
            locationViewModel.setLocation(this)
        }
        locationViewModel.setLoading(false)
        locationManager.stop()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // The manager sees the permission result before the base class does.
        locationManager.handlePermissionResult(requestCode, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
