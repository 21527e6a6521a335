package com.lorvotro.presentation.ui.settings.fragment.viewmodel

/**
 * Can be passed wherever a (Throwable) -> Unit is expected. Every throwable is discarded, so
 * callers never see a failure.
 */
object SetChatPreferencesErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // Errors while saving chat preferences are ignored.
    }
}
