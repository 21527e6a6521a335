package com.lorvotro.presentation.ui.location.manager

import android.location.Location

/**
 * Receives the device location that LocationManager finds (MainActivity); null when none could be found.
 */
interface LocationManagerCallback {
    fun handleLocation(location: Location?)
}
