/*
 * Wraps any value, null included, in a successful Kotlin Result.
 */
package com.lorvotro.data.repository

object ToLocationResult : (Any?) -> Result<*> {
    override fun invoke(it: Any?): Result<*> {
        return Result.success(it)
    }
}
