/*
 * A singleton function object whose invoke does nothing and returns Unit.
 */
package com.lorvotro.trumpetds.ui.input

internal object SingleLineInputNoOp2 : () -> Unit {
    override fun invoke() = Unit
}
