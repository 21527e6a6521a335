/*
 * No-op View callback object; a single instance serves every caller, holding no state.
 */
package com.lorvotro.presentation.common.toolbar.policy

import android.view.View

internal object IToolbarPolicySociableMoreClickListener : (View) -> Unit {
    override fun invoke(it: View) {
    }
}
