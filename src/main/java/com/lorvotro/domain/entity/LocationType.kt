/*
 * Location levels, each paired with an integer code.
 */
package com.lorvotro.domain.entity

enum class LocationType(val type: Int) {
    PROVINCE(0),
    CITY(1),
    DISTRICT(2),
    COUNTRY(3)
}
