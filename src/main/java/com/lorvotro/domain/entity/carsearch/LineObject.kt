/*
 * Stateless marker entry: all instances are equal to each other and share one hash code.
 */
package com.lorvotro.domain.entity.carsearch

import com.lorvotro.domain.entity.DomainObject

class LineObject : DomainObject {
    constructor()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int = javaClass.hashCode()
}
