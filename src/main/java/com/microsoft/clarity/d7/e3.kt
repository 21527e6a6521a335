package com.microsoft.clarity.d7

/**
 * A Boolean helper of the shrunk code: a nullable flag counts as set only when it is true.
 */
object e3 {
    @JvmStatic
    fun f(value: Boolean?): Boolean = value == true
}
