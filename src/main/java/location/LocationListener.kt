package location

import android.location.Location

/** The filter's calls to its host for the device's location (FilterActivity implements them). */
interface LocationListener {

    fun requestLocation()

    fun onLocationReceived(location: Location?)
}
