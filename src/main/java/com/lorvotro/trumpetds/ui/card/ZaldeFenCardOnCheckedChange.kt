/*
 * Shared no-op (Boolean) -> Unit that ignores its argument.
 */
package com.lorvotro.trumpetds.ui.card

private object ZaldeFenCardOnCheckedChange : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {}
}
