/*
 * Stateless object invoked with a View that performs no action at all.
 */
package com.lorvotro.presentation.common.toolbar.policy

import android.view.View

internal object IToolbarPolicySearchableLocationClickListener : (View) -> Unit {
    override fun invoke(it: View) {
    }
}
