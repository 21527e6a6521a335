/*
 * Shared callback that takes any value and leaves everything untouched on invoke.
 */
package com.lorvotro.presentation.common.toolbar.policy

import android.view.View

internal object IToolbarPolicyActionableShareClickListener : (Any) -> Unit {
    override fun invoke(it: Any) {
    }
}
