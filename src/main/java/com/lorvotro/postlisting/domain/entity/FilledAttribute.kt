package com.lorvotro.postlisting.domain.entity

import java.io.Serializable

data class FilledAttribute internal constructor(
    val id: Long,
    val value: String? = null,
) : Serializable {

    /**
     * Null, an empty string, "-1" and "false" all count as no value.
     */
    fun hasValue() = value?.isNotEmpty() == true &&
            value != "-1" &&
            value != "false"

    /**
     * Return true if a value select for this attribute
     */
    val isSelected: Boolean
        get() {
            return hasValue() || value.toBoolean()
        }
}
