package lormedor

import com.lorvotro.data.network.LormeDorDataService

import javax.inject.Inject

/**
 * Only holds the injected service; declares no members of its own.
 */
class LormeDorSourceImpl @Inject
constructor(val service: LormeDorDataService) : LormeDorMarker
