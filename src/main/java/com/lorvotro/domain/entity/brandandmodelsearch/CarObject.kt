/*
 * Two-level car selection node. First-level nodes come from a category with a query key, and
 * second-level nodes come from an attribute option with a weak link to a parent node and no query
 * key. Selection state and the model and brand id lists are mutable fields outside the
 * constructor, so neither equality nor the data-class copy carries them. Equality uses only id and
 * title.
 */
package com.lorvotro.domain.entity.brandandmodelsearch

import com.lorvotro.domain.entity.AttributeOptionObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.category.CategoryObject
import java.io.Serializable
import java.lang.ref.WeakReference

data class CarObject(
    val id: Long,
    val title: String,
    val level: Level,
    @Transient val parent: WeakReference<CarObject>?,
    val queryKey: String?
) : DomainObject, Serializable {

    var selected = false

    /**
     * Ids of models
     */
    var modelIds: Map<String, List<Long>>? = null

    /**
     * Ids of brands
     */
    var brandIds: List<Long>? = null

    val isFirstLevel: Boolean
        get() = level == Level.First

    enum class Level {
        First,
        Second
    }

    companion object {
        fun from(category: CategoryObject, queryKey: String): CarObject = CarObject(
            category.id,
            category.title,
            Level.First,
            null,
            queryKey
        )

        fun from(attributeOption: AttributeOptionObject, parent: CarObject?): CarObject =
            CarObject(
                attributeOption.id,
                attributeOption.title,
                Level.Second,
                parent?.let { WeakReference(it) },
                null
            )
    }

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
}
