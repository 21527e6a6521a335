package com.lorvotro.presentation.common.toolbar.policy

import android.view.View

/**
 * Stateless object; invoking it has no side effects whatever view is passed.
 */
internal object IToolbarPolicyActionableOpenGalleryClickListener : (View) -> Unit {
    override fun invoke(it: View) {
    }
}
