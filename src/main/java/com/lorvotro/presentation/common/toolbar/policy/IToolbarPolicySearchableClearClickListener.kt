/*
 * Takes a View, ignores it, and returns; one stateless shared instance.
 */
package com.lorvotro.presentation.common.toolbar.policy

import android.view.View

internal object IToolbarPolicySearchableClearClickListener : (View) -> Unit {
    override fun invoke(it: View) {
    }
}
