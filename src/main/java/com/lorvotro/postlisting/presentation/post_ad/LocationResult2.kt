package com.lorvotro.postlisting.presentation.post_ad

import com.lorvotro.postlisting.api.model.LocationItem

/**
 * The location picked on the location page; null when it was cleared.
 */
data class LocationResult2(val location: LocationItem?) : PostAdAction2
