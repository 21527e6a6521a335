/*
 * Wraps a region as an AllLocationsObject in the same shape as the province version: id, null,
 * name, null.
 */
package com.lorvotro.domain.entity

fun RegionObject.getAllLocationObjects(): AllLocationsObject =
    AllLocationsObject(
        id,
        null,
        name,
        null
    )
