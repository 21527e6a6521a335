/*
 * Singleton that receives a View and returns without reading or changing anything.
 */
package com.lorvotro.presentation.common.toolbar.policy

import android.view.View

internal object IToolbarPolicySociableHeaderClickListener : (View) -> Unit {
    override fun invoke(it: View) {
    }
}
