/*
 * Shared stateless object whose invoke takes any value and does nothing with it.
 */
package com.lorvotro.presentation.common.toolbar.policy

import android.view.View

internal object IToolbarPolicyActionableClearFormClickListener : (Any) -> Unit {
    override fun invoke(it: Any) {
    }
}
