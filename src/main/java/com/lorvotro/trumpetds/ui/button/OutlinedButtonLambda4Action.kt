/*
 * A no-argument click handler whose invoke does nothing at all.
 */
package com.lorvotro.trumpetds.ui.button

@Suppress("unused")
internal object OutlinedButtonLambda4Action: () -> Unit {
    override fun invoke() {}
}
