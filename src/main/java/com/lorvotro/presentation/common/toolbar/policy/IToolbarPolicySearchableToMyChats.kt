/*
 * Zero-argument singleton callback whose invoke does nothing and returns Unit.
 */
package com.lorvotro.presentation.common.toolbar.policy

internal object IToolbarPolicySearchableToMyChats : () -> Unit {
    override fun invoke() {
    }
}
