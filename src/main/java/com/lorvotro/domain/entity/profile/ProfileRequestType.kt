/*
 * Enumerates the two profile request kinds, ADS and RATE.
 */
package com.lorvotro.domain.entity.profile

enum class ProfileRequestType {
    ADS, RATE
}
