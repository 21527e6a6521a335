/*
 * Like the click guard, this calls onClick only while enabled.
 */
package com.lorvotro.trumpetds.ui.input

internal class InternalInputTrailingClickGuard(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (enabled) onClick()
    }
}
