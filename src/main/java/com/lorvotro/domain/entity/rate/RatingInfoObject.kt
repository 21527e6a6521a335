/*
 * Holds a nullable canRate flag; unlike the other rate entities, it is not a DomainObject.
 */
package com.lorvotro.domain.entity.rate

data class RatingInfoObject(val canRate: Boolean?)
