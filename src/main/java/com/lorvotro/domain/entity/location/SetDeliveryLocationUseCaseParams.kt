/*
 * Wraps a delivery location to set, with a mutable cancel flag that starts false.
 */
package com.lorvotro.domain.entity.location

import com.lorvotro.domain.entity.DeliveryLocationObject

class SetDeliveryLocationUseCaseParams(val locationObject: DeliveryLocationObject) {
    var isCancelled = false
}
