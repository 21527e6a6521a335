package com.lorvotro.postlisting.domain.entity

import app.listing.model.AttributeValue
import java.io.Serializable

data class FilledStaticAttribute internal constructor(
    val name: String,
    val value: AttributeValue? = null,
) : Serializable {

    // Only a non-empty collection value counts as filled
    fun hasValue(): Boolean {
        // A null value prints as "null", so it passes the string checks but fails the collection
        // check.
        return value.toString().isNotEmpty() &&
                value.toString() != "-1" &&
                value.toString() != "false" && (value as? Collection<*>)?.isNotEmpty() == true
    }

    /**
     * Return true if a value select for this attribute
     */
    fun isSelected(): Boolean =
        (hasValue() || value.toString() == "true")
}
