/*
 * One shared instance that swallows any argument and performs no work.
 */
package com.lorvotro.presentation.common.toolbar.policy

import android.view.View

internal object IToolbarPolicyActionableNotNowClickListener : (Any) -> Unit {
    override fun invoke(it: Any) {
    }
}
