/*
 * Empty callback: calling it does nothing and returns Unit.
 */
package com.lorvotro.promotion.presentation.bradavel

private object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
