/*
 * Models a node in a two-level car search. A first-level node is built from a category and carries
 * a query key; a second-level node is built from an attribute option and holds a weak link to its
 * parent. Equality and hashing use only id and title.
 */
package com.lorvotro.domain.entity.carsearch

import com.lorvotro.domain.entity.AttributeOptionObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.category.CategoryObject
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * Equality, hashing and text output are written by hand below, so the data-class versions are not
 * used.
 */
data class CarObject(
    val id: Long,
    val title: String,
    val level: Level,
    @Transient val parent: WeakReference<CarObject>?,
    val queryKey: String?
) : DomainObject, Serializable {
    /**
     * These mutable fields sit outside the constructor, so equals and hashCode ignore them.
     */
    var brandIds: List<Long>? = null
    var modelIds: Map<String, List<Long>>? = null
    var selected: Boolean = false

    companion object {
        fun from(category: CategoryObject, queryKey: String): CarObject = CarObject(
            category.id,
            category.title, Level.First, null, queryKey
        )

        /**
         * A null parent gives a node with no parent link.
         */
        fun from(attributeOption: AttributeOptionObject, parent: CarObject?): CarObject = CarObject(
            attributeOption.id,
            attributeOption.title,
            Level.Second,
            if (parent != null) WeakReference(parent) else null, null
        )
    }

    /**
     * Two nodes with the same id and title are equal even when their level, parent or query key
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CarObject

        if (id != other.id) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    fun isFirstLevel(): Boolean {
        return level == Level.First
    }

    override fun toString(): String {
        return "CarObject(" +
                "id=$id, " +
                "title=$title, " +
                "level=$level, " +
                "parent=$parent, " +
                "queryKey=$queryKey" +
                ")"
    }

    enum class Level {
        First,
        Second
    }
}
