package com.lorvotro.postlisting.presentation.location

/**
 * No-Op Dismiss Action
 */
internal object NoOpDismissAction : () -> Unit {
    /**
     * Calling this has no effect. As an object, it is one shared instance.
     */
    override operator fun invoke() {
        // Do nothing
    }
}
