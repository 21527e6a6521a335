/*
 * Singleton View callback whose invoke ignores the given view and returns at once.
 */
package com.lorvotro.presentation.common.toolbar.policy

import android.view.View

internal object IToolbarPolicySearchableBackClickListener : (View) -> Unit {
    override fun invoke(it: View) {
    }
}
