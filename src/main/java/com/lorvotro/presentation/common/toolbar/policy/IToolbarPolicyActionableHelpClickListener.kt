/*
 * Stateless shared callback: any argument is accepted, discarded, and nothing else happens.
 */
package com.lorvotro.presentation.common.toolbar.policy

import android.view.View

internal object IToolbarPolicyActionableHelpClickListener : (Any) -> Unit {
    override fun invoke(it: Any) {
    }
}
