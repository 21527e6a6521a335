/*
 * Models a car model entry whose identity is its id alone, with a mutable state flag carried
 * alongside.
 */
package com.lorvotro.domain.entity.carsearch

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class ModelObject(
    val id: Long,
    val title: String
) : DomainObject, Serializable {
    /**
     * The state flag is not part of equality or hashing, so flipping it keeps lookups in sets and
     * maps stable.
     */
    var state: Boolean = false

    constructor(id: Long) : this(id, "")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ModelObject

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String = "ModelObject(id=$id, title=$title)"
}
