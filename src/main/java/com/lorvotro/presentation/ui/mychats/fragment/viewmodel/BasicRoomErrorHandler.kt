/*
 * Throwable callback with an empty body, so every error passed in is discarded.
 */
package com.lorvotro.presentation.ui.mychats.fragment.viewmodel

object BasicRoomErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) { }
}
