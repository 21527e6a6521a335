/*
 * Empty handler object: called with any value, it returns immediately without effects.
 */
package com.lorvotro.presentation.common.toolbar.policy

import android.view.View

internal object IToolbarPolicyActionableSettingsClickListener : (Any) -> Unit {
    override fun invoke(it: Any) {
    }
}
