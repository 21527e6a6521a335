/*
 * Maps a form field to its kind. The analytics key is checked first, and only an unmatched or null
 * key falls through to the attribute type. Either numeric type gives NumericAttributeType, and any
 * other type gives TextAttributeKind.
 */
package org.osmdroid.tileprovider.modules

import app.postlisting.attribute.CategoryType
import app.postlisting.attribute.ImageAttributeKind
import app.postlisting.attribute.LocationAttributeKind
import app.postlisting.attribute.NumericAttributeType
import app.postlisting.attribute.PriceAttributeKind
import app.postlisting.attribute.TextAttributeKind
import com.lorvotro.domain.entity.TopFilterAttributeObject
import model.TextAreaAttributeType

/**
 * The kind of a post-listing form field, told by its analytics key, else by its attribute type.
 */
abstract class AttributeKind {
    companion object {
        /**
         * Kotlin callers that pass only the key get attributeType 0. For example, "phone" gives
         * PriceAttributeKind whatever the type.
         */
        @JvmStatic
        fun of(key: String?, attributeType: Int = 0): AttributeKind = when (key) {
            "category" -> CategoryType
            "location" -> LocationAttributeKind
            "image" -> ImageAttributeKind
            "phone_number", "phone" -> PriceAttributeKind
            "description" -> TextAreaAttributeType
            else -> when (attributeType) {
                // A null key with the with-separator numeric type gives
                // NumericAttributeType(true).
                TopFilterAttributeObject.ATTRIBUTE_TYPE_NUMERICAL_WITH_SEPARATOR -> NumericAttributeType(true)
                TopFilterAttributeObject.ATTRIBUTE_TYPE_NUMERICAL_WITHOUT_SEPARATOR -> NumericAttributeType(false)
                else -> TextAttributeKind
            }
        }
    }
}
