/*
 * Wraps a province as an AllLocationsObject, passing its id and name and null for the other two
 * arguments.
 */
package com.lorvotro.domain.entity

fun ProvinceObject.getAllLocationObjects(): AllLocationsObject =
    AllLocationsObject(
        id,
        null,
        name,
        null
    )
