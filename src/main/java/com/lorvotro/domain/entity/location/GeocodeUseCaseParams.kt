/*
 * Wraps a location id as the only geocode use case input.
 */
package com.lorvotro.domain.entity.location

class GeocodeUseCaseParams(val locationId: Long)
