package com.lorvotro.core.common.data.location

import com.lorvotro.core.common.data.location.network.LocationDataService
import javax.inject.Inject

/**
 * Only exposes locationDataService as a public property, with no members.
 */
class RemoteLocationDataSourceImpl @Inject constructor(
    val locationDataService: LocationDataService
) : LocationStore
