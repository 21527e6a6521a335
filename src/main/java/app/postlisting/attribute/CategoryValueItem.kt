/*
 * Wraps a picked category as an attribute update whose shown text is the category name and whose
 * stored value carries only its id.
 */
package app.postlisting.attribute

import app.listing.model.AttributeValue
import app.listing.model.CategoryValue
import com.lorvotro.postlisting.api.model.CategoryItem

/**
 * [AttributeUpdate] holding a selected [CategoryItem].
 */
data class CategoryValueItem(val category: CategoryItem) : AttributeUpdate() {
    override val displayText: String
        get() = category.name

    override fun toValue(): AttributeValue = CategoryValue(category.id)

}
