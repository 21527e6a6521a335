/*
 * Singleton accepting a String, empty ones included, and discarding it without effect.
 */
package com.lorvotro.presentation.common.toolbar.policy

internal object IToolbarPolicySearchableSearchQuery : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
