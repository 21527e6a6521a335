/*
 * Turns any geocode entity into a coordinate object with both values null.
 */
package com.lorvotro.data.repository

import com.microsoft.clarity.model.GeocodeEntity
import com.lorvotro.domain.entity.CoordinateObject

object EmptyCoordinateMapper : (GeocodeEntity) -> CoordinateObject {
    /**
     * The input is never read.
     */
    override fun invoke(
        coordinate: GeocodeEntity
    ): CoordinateObject = CoordinateObject(null, null)
}
