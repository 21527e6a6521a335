package locating

import android.location.Location

/** The location pickers' calls to their host for the device's location (LocationSelectActivity implements them). */
interface LocationListener {

    fun startLocation()

    fun stopLocationSearch()

    fun requestLocation()

    fun onLocationResult(location: Location?)
}
