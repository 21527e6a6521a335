/*
 * Zero-argument function object whose invocation has no effect at all.
 */
package com.lorvotro.postlisting.presentation.category

object NoOpDismissAction : () -> Unit {
    override fun invoke() {}
}
