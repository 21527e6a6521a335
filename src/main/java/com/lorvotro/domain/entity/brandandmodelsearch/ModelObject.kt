/*
 * Holds one selectable model; equality and hashing depend only on id, so title and the mutable
 * state flag never affect matching.
 */
package com.lorvotro.domain.entity.brandandmodelsearch

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class ModelObject(
    val id: Long,
    val title: String
) : DomainObject, Serializable {
    var state: Boolean = false
        set(state) {
            field = state
        }

    constructor(id: Long) : this(id, "")

    override fun equals(obj: Any?): Boolean {
        if (this === obj)
            return true
        if (javaClass != obj?.javaClass)
            return false
        return id == (obj as ModelObject).id
    }

    /**
     * Folds the 64-bit id into an Int by xoring its high and low halves.
     */
    override fun hashCode(): Int = (id xor id.ushr(32)).toInt()
}
