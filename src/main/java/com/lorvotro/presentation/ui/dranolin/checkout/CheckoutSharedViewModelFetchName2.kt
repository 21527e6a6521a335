/*
 * Throwable callback that ignores the error; invoking it has no effect.
 */
package com.lorvotro.presentation.ui.dranolin.checkout

import kotlin.jvm.internal.Lambda

object CheckoutSharedViewModelFetchName2 : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
