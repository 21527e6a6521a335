/*
 * Models a feedback entry whose identity is its id alone, so entries with different titles but one
 * id are equal.
 */
package com.lorvotro.domain.entity.carsearch

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class FeedbackObject(
    val id: Long,
    val title: String
) : DomainObject, Serializable {
    /**
     * This builds an entry with an empty title, which still matches a titled entry with the same
     * id.
     */
    constructor(id: Long) : this(id, "")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FeedbackObject

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String = "FeedbackObject(id=$id, title=$title)"
}
