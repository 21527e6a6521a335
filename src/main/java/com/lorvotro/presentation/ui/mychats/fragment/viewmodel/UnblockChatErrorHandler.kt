/*
 * Error callback that swallows each throwable it is given.
 */
package com.lorvotro.presentation.ui.mychats.fragment.viewmodel

object UnblockChatErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) { }
}
