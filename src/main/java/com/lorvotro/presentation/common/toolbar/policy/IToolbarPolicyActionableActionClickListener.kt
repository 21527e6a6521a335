/*
 * Singleton callback that accepts any argument, ignores it and changes no state.
 */
package com.lorvotro.presentation.common.toolbar.policy

import android.view.View

internal object IToolbarPolicyActionableActionClickListener : (Any) -> Unit {
    override fun invoke(it: Any) {
    }
}
