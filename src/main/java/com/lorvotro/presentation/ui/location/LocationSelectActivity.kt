/*
 * Hosts the province, city and district selection screens in one fragment container, choosing the
 * first screen from the intent's "object1" type and the "object2" to "object4" extras. A type of 0
 * (also the value when the extra is missing) finishes at once. Permission and activity results go
 * to the location manager, and location results from its listener callbacks go to the view model.
 * Every finish method returns RESULT_OK with ids under the "object1", "object2" and "list" keys.
 */
package com.lorvotro.presentation.ui.location

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.presentation.ui.location.fragment.city.view.CitySelectFragment
import com.lorvotro.presentation.ui.location.fragment.district.view.DistrictSelectFragment
import com.lorvotro.presentation.ui.location.fragment.province.view.ProvinceSelectFragment
import com.lorvotro.presentation.ui.location.manager.LocationManager
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel
import common.ViewModelFactory
import java.io.Serializable
import javax.inject.Inject
import locating.LocationListener
import resources.R
import selection.SelectionListener

class LocationSelectActivity : BaseActivity(), SelectionListener, LocationListener {

    /**
     * Assigned only when the type is non-zero, so the location callbacks must not run after a
     * type-0 finish, or the lateinit access throws.
     */
    lateinit var viewModel: LocationSelectViewModel
    @Inject lateinit var factory: ViewModelFactory
    @Inject lateinit var locationManager: LocationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_general_fragment_holder)

        when (getObject1Extra()) {
            0 -> finish()
            else -> {
                // After recreation the fragment manager restores the current fragment, so a start
                // screen is only placed on a fresh launch.
                if (savedInstanceState == null) {
                    // Type 101 always starts from the province list
                    if (getObject1Extra() == 101) {
                        showProvinceSelect()
                    } else if (intent.getSerializableExtra("object2") is ProvinceObject &&
                        intent.getSerializableExtra("object3") is CityObject) {
                        // Reached only when both extras have the right types. The "object4" extra
                        // becomes null if it is absent or not a LongArray.
                        replaceFragment(R.id.fragmentContainer, DistrictSelectFragment.newInstance(
                            getObject1Extra(),
                            intent.getSerializableExtra("object2") as ProvinceObject,
                            intent.getSerializableExtra("object3") as CityObject,
                            intent.extras?.get("object4") as? LongArray
                        ))
                    } else {
                        showProvinceSelect()
                    }
                }
                // Runs on every non-zero create, including recreation, so the lateinit field is
                // always set before any callback uses it.
                viewModel = ViewModelProvider(this, factory).get(LocationSelectViewModel::class.java)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded before super, so the location manager sees the result even when fragments also
        // receive it.
        locationManager.onActivityResult(requestCode, resultCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        locationManager.onRequestPermissionsResult(requestCode, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun openCitySelect(parent: ProvinceObject?) {
        val fragment: Fragment = CitySelectFragment()
        val bundle = Bundle()
        // Under the names the city list reads (its type and province).
        bundle.putInt("from", getObject1Extra())
        // Stored as a Serializable, so a null province is passed along as null.
        bundle.putSerializable("provinceId", parent)
        fragment.arguments = bundle
        replaceFragment(R.id.fragmentContainer, fragment, true)
    }

    override fun startLocation() {
        locationManager.startUpdates()
    }

    override fun stopLocationSearch() {
        locationManager.stopUpdates()
    }

    override fun requestLocation() {
        // Only updates the view model's searching flag; location updates themselves start through
        // startLocation.
        viewModel.setSearchingLocation(true)
    }

    override fun onLocationResult(location: Location?) {
        // A null location marks the search as failed and tells the user with a snackbar.
        if (location == null) {
            viewModel.onLocationNotFound()
            showSnackBarMessage(R.string.no_location_can_be_found)
        } else {
            viewModel.onLocationFound(location)
        }

    }

    override fun openDistrictSelect(object1: Int, province: ProvinceObject?, city: CityObject?) {
        // Unlike the launch path in onCreate, no preselected ids are passed.
        replaceFragment(R.id.fragmentContainer, DistrictSelectFragment.newInstance(
            object1,
            province,
            city,
            null
        ), true)
    }

    override fun finishWithSingle(id: Long?) {
        val returnIntent = Intent()
        returnIntent.putExtra("object1", id)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun finishWithList(object1: Long?, object2: Long?, list: Array<Long>?) {
        val returnIntent = Intent()
        returnIntent.putExtra("object1", object1)
        returnIntent.putExtra("object2", object2)
        // A Kotlin Array<Long> is a Java Long[], which is Serializable, so the cast lets the whole
        // array go into the intent.
        returnIntent.putExtra("list", list as Serializable?)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun finishWithResult(object1: Long?, object2: Long?) {
        val returnIntent = Intent()
        returnIntent.putExtra("object1", object1)
        returnIntent.putExtra("object2", object2)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onMultipleSelected(object1: Long?, object2: Long?, id: Long?) {
        // A single id is wrapped in a one-element array, so id 7 returns list [7]. A null id
        // returns a null list.
        finishWithList(object1, object2, id?.let { listOf(it).toTypedArray() })
    }

    fun showProvinceSelect() {
        val fragment: Fragment = ProvinceSelectFragment()
        val bundle = Bundle()
        bundle.putInt("from", getObject1Extra())
        fragment.arguments = bundle
        replaceFragment(R.id.fragmentContainer, fragment)
    }

    /**
     * A missing extra reads as 0, which onCreate treats as a reason to finish.
     */
    fun getObject1Extra() = intent.getIntExtra("object1", 0)
}
