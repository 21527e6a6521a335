package com.lorvotro.presentation.ui.chat.fragment.components

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A LinearLayout that tracks whether the soft keyboard is open, from how much of the window the
 * keyboard covers at each layout. When it closes, the queued actions run and the listeners are
 * told.
 */
open class BaseInputAwareLayout(context: Context, set: AttributeSet?) : LinearLayout(context, set) {

    var isKeyboardOpen: Boolean = false
        private set

    val pendingActions = mutableListOf<Runnable>()

    val keyboardHideListeners = mutableSetOf<KeyboardHideListener>()

    private val visibleFrame = Rect()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        getWindowVisibleDisplayFrame(visibleFrame)
        // More than 100 dp of the root covered from below counts as an open keyboard.
        val covered = rootView.height - visibleFrame.bottom
        val open = covered > 100 * resources.displayMetrics.density
        if (isKeyboardOpen && !open) {
            isKeyboardOpen = false
            pendingActions.toList().also { pendingActions.clear() }.forEach { it.run() }
            keyboardHideListeners.forEach { it.onKeyboardHidden() }
        } else {
            isKeyboardOpen = open
        }
    }
}
