package com.lorvotro.presentation.common.toolbar.policy

import android.view.View

/**
 * Returns false for every view and touches no state.
 */
internal object IToolbarPolicySearchableToolbarClickListener : (View) -> Boolean {
    override fun invoke(it: View): Boolean = false
}
