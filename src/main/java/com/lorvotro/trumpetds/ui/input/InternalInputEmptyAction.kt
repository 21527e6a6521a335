/*
 * A shared no-op action for places that need a non-null callback.
 */
package com.lorvotro.trumpetds.ui.input

internal object InternalInputEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
