/*
 * Invoking this object with any value has no effect and returns Unit.
 */
package com.lorvotro.presentation.common.toolbar.policy

import android.view.View

internal object IToolbarPolicyActionableMoreClickListener : (Any) -> Unit {
    override fun invoke(it: Any) {
    }
}
