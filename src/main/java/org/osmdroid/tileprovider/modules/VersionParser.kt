package org.osmdroid.tileprovider.modules

import app.postlisting.attribute.CategoryType
import app.postlisting.attribute.ImageAttributeKind
import app.postlisting.attribute.LocationAttributeKind
import app.postlisting.attribute.PriceAttributeKind
import app.postlisting.attribute.TextAttributeKind

/**
 * The kind of a post-listing form field, told by its analytics key.
 */
abstract class VersionParser {
    companion object {
        @JvmStatic
        fun of(key: String?): VersionParser = when (key) {
            "category" -> CategoryType
            "location" -> LocationAttributeKind
            "image" -> ImageAttributeKind
            "phone_number", "phone" -> PriceAttributeKind
            else -> TextAttributeKind
        }
    }
}
