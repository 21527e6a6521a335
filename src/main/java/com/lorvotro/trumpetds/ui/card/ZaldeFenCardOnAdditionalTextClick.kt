/*
 * Shared no-op () -> Unit; invoking it has no effect.
 */
package com.lorvotro.trumpetds.ui.card

private object ZaldeFenCardOnAdditionalTextClick : () -> Unit {
    override fun invoke() {}
}
