/*
 * Pairs a location to select with an int type and a mutable cancel flag that starts false.
 */
package com.lorvotro.domain.entity.location

import com.lorvotro.domain.entity.LocationObject

class SetSelectedLocationUseCaseParams(val locationObject: LocationObject,
                                       val type: Int) {
    var isCancelled = false
}
