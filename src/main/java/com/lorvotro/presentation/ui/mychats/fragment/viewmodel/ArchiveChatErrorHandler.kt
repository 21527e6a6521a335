/*
 * Error handler that accepts any throwable and drops it without doing anything.
 */
package com.lorvotro.presentation.ui.mychats.fragment.viewmodel

object ArchiveChatErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) { }
}
