/*
 * Marker item with no data. Every instance equals every other, and all share the class's hash
 * code.
 */
package com.lorvotro.domain.entity.brandandmodelsearch

import com.lorvotro.domain.entity.DomainObject

class LineObject : DomainObject {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LineObject

        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

}
