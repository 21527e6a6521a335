/*
 * No-op singleton callback; its Any parameter lets every value pass, none used.
 */
package com.lorvotro.presentation.common.toolbar.policy

import android.view.View

internal object IToolbarPolicyActionableOpenGalleryClickListener : (Any) -> Unit {
    override fun invoke(it: Any) {
    }
}
