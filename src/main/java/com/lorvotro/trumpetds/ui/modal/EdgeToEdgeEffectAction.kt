/*
 * Makes a dialog window draw edge to edge and take the activity window's layout, but only when all
 * three references are non-null.
 */
package com.lorvotro.trumpetds.ui.modal

import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.WindowCompat

internal class EdgeToEdgeEffectAction(
    private val activityWindow: Window?,
    private val dialogWindow: Window?,
    private val parentView: View?,
) : () -> Unit {
    override fun invoke() {
        if (activityWindow != null && dialogWindow != null && parentView != null) {
            // Lets dialog content extend under the system bars instead of being inset.
            WindowCompat.setDecorFitsSystemWindows(dialogWindow, false)
            dialogWindow.attributes = WindowManager.LayoutParams().apply {
                copyFrom(activityWindow.attributes)
                // copyFrom overwrote the window type, so the dialog's previous type, still held in
                // its old attributes, is put back.
                type = dialogWindow.attributes.type
            }
            // Sizes the parent view to the activity decor view's current pixel dimensions.
            parentView.layoutParams = FrameLayout.LayoutParams(
                activityWindow.decorView.width,
                activityWindow.decorView.height
            )
        }
    }
}
