/*
 * Ignores whatever value it is invoked with; one shared instance, no state, no result.
 */
package com.lorvotro.presentation.common.toolbar.policy

import android.view.View

internal object IToolbarPolicyActionableCloseClickListener : (Any) -> Unit {
    override fun invoke(it: Any) {
    }
}
