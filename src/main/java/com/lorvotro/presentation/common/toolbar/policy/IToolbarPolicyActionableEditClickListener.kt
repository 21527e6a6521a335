/*
 * Singleton taking a View and doing nothing; only View arguments type-check here.
 */
package com.lorvotro.presentation.common.toolbar.policy

import android.view.View

internal object IToolbarPolicyActionableEditClickListener : (View) -> Unit {
    override fun invoke(it: View) {
    }
}
