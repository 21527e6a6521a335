/*
 * Holds the editable fields of an ad draft, all nullable except userType, images and attributes,
 * which start at 0 and empty lists. Equality compares the scalar fields directly and the two lists
 * by size and element membership. hashCode uses only those fields and the list sizes, so drafts
 * that equals accepts produce the same hash.
 */
package com.lorvotro.domain.entity.postad

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.SerpFilterAttributeObject

class PostAdDraftObject : DomainObject {
    var categoryId: Long? = null
    var title: String? = null
    var description: String? = null
    var telephone: String? = null
    var userType: Long = 0
    var districtName: String? = null
    var images: List<PostAdImageObject> = emptyList()
    var attributes: List<SerpFilterAttributeObject> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Requires the exact same runtime class, so an instance of a subclass never equals a
        // PostAdDraftObject.
        if (other == null || other::class.java != PostAdDraftObject::class.java) {
            return false
        }

        val item = other as PostAdDraftObject
        // Images and attributes are compared by size and membership, regardless of order
        return (this.categoryId == item.categoryId
                && this.title == item.title
                && this.description == item.description
                && this.telephone == item.telephone
                && this.userType == item.userType
                && this.districtName == item.districtName
                && this.images.size == item.images.size
                && this.images.all { item.images.contains(it) }
                && this.attributes.size == item.attributes.size
                && this.attributes.all { item.attributes.contains(it) })
    }

    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 chaining; each null field adds 0, and the Int arithmetic
        // wraps silently on overflow.
        var hash = categoryId?.hashCode() ?: 0
        hash = 31 * hash + (title?.hashCode() ?: 0)
        hash = 31 * hash + (description?.hashCode() ?: 0)
        hash = 31 * hash + (telephone?.hashCode() ?: 0)
        // Long.hashCode folds the high and low 32 bits into one Int.
        hash = 31 * hash + userType.hashCode()
        hash = 31 * hash + (districtName?.hashCode() ?: 0)
        // Lists contribute only their size, as equals compares them regardless of order.
        hash = 31 * hash + images.size
        hash = 31 * hash + attributes.size
        return hash
    }
}
