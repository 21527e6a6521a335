/*
 * Location kinds with their depth; AutoDetect sits above provinces at -1.
 */
package com.lorvotro.postlisting.api.model

enum class LocationType(val level: Int) {
    AutoDetect(-1),
    Province(0),
    City(1),
    District(2),
}
