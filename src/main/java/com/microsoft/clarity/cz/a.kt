package com.microsoft.clarity.cz

/**
 * The older data layer's null-safe reads, called by their short names.
 */
object a {
    /** An absent text as an empty one. */
    @JvmStatic
    fun m(value: String?): String = value.orEmpty()
}
