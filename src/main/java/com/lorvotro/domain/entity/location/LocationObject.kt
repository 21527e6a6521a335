/*
 * Records a province, an optional city, optional selected district ids, from and an optional
 * request code; it implements Serializable.
 */
package com.lorvotro.domain.entity.location

import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.ProvinceObject
import java.io.Serializable

data class LocationObject(
        val from: Int,
        val province: ProvinceObject?,
        val city: CityObject? = null,
        val selectedDistricts: LongArray? = null,
        val requestCode: Int? = null
) : Serializable
