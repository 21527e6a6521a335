/*
 * Wraps a click callback as a function object that ignores clicks while disabled.
 */
package com.lorvotro.trumpetds.ui.input

/** Invokes [onClick] only when [enabled]. */
internal class InternalInputClickGuard(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (enabled) onClick()
    }
}
