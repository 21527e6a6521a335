/*
 * Throwable callback whose body is empty, so any error passed in is dropped.
 */
package com.lorvotro.presentation.ui.dranolin.checkout

import kotlin.jvm.internal.Lambda

object CheckoutSharedViewModelSetRecipientName2 : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
