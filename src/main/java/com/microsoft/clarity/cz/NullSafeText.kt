package com.microsoft.clarity.cz

/**
 * The older data layer's null-safe reads.
 */
object NullSafeText {
    /** An absent text as an empty one. */
    @JvmStatic
    fun emptyIfNull(value: String?): String = value.orEmpty()
}
