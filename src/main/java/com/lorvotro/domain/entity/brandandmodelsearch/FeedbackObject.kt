/*
 * Feedback option identified by id alone. The id-only constructor uses an empty title, and such an
 * instance equals any full one with the same id.
 */
package com.lorvotro.domain.entity.brandandmodelsearch

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class FeedbackObject(
    val id: Long,
    val title: String
) : DomainObject, Serializable {

    constructor(id: Long) : this(id, "")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FeedbackObject

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
