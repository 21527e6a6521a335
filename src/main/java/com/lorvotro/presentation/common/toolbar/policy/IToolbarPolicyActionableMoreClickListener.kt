package com.lorvotro.presentation.common.toolbar.policy

import android.view.View

/**
 * Stateless singleton; the view argument is never read.
 */
internal object IToolbarPolicyActionableMoreClickListener : (View) -> Unit {
    override fun invoke(it: View) {
    }
}
