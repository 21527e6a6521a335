package com.lorvotro.postlisting.presentation.location

import com.lorvotro.postlisting.presentation.post_ad.LocationResult2

/**
 * Ignore Location Result
 *
 * Default no-op result handler.
 */
internal object IgnoreLocationResult : (LocationResult2) -> Unit {
    /**
     * The given result is dropped. Nothing is delivered and no navigation happens.
     */
    override operator fun invoke(it: LocationResult2) {
        // Ignore result
    }
}
