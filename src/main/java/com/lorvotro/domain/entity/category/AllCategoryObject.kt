/*
 * Holds a category id and title; equality and hash both use id and title, and the hash folds the
 * 64-bit id into an Int by xoring its halves.
 */
package com.lorvotro.domain.entity.category

import com.lorvotro.domain.entity.DomainObject

data class AllCategoryObject(
    val id: Long,
    val title: String
) : DomainObject {

    override fun hashCode(): Int {
        var result = (id xor id.ushr(32)).toInt()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is AllCategoryObject) return false

        if (id != other.id) return false

        if (title != other.title) return false

        return true
    }

}
