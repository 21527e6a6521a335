/*
 * Decides whether an attachment panel or the soft keyboard occupies the space below the chat
 * input. The attachmentKeyboard property is the shared state, and null means no panel is open.
 * show hides the keyboard and makes the panel visible, while showSoftInput does the reverse. When
 * the base layout reports that the keyboard has hidden, this layout, registered as a listener in
 * init, also hides the panel.
 */
package com.lorvotro.presentation.ui.chat.fragment.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.isVisible
import com.lorvotro.core.common.general.extension.orFalse
import app.runnable.dispatch.DispatchRunnable

class InputAwareLayout @JvmOverloads constructor(context: Context, set: AttributeSet?) : BaseInputAwareLayout(context, set), KeyboardHideListener {
    var attachmentKeyboard: InputPanel? = null

    fun getCurrentInput(): InputPanel? {
        return attachmentKeyboard
    }

    override fun onKeyboardHidden() {
        hideAttachmentKeyboard(true)
    }

    fun hideAttachmentKeyboard(animate: Boolean) {
        (attachmentKeyboard as? View)?.visibility = GONE
        attachmentKeyboard = null
    }

    fun hideInputThen(inputTarget: EditText, action: DispatchRunnable?) {
        // While the keyboard is open, the action is queued in pendingActions until it hides;
        // otherwise it runs at once, and in both cases the hide request is sent.
        if (action != null) {
            if (isKeyboardOpen) {
                pendingActions.add(KeyboardHideAction(this, action))
            } else {
                action.run()
            }
        }
        (inputTarget.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(inputTarget.windowToken, 0)
    }

    /**
     * This is true if the soft keyboard is open or the panel is visible; with no panel, only the
     * keyboard counts.
     */
    fun isAttachmentVisible(): Boolean = isKeyboardOpen || (attachmentKeyboard as? View)?.isVisible.orFalse()

    /**
     * Closes the panel and brings up the soft keyboard on inputTarget.
     */
    fun showSoftInput(inputTarget: EditText) {
        hideAttachmentKeyboard(false)
        DelayedInputAction(inputTarget, 1).run()
    }

    /**
     * Hides the soft keyboard and shows panel in its place.
     */
    fun show(inputTarget: EditText, panel: InputPanel) {
        hideInputThen(inputTarget, null)
        attachmentKeyboard = panel
        (panel as? View)?.visibility = VISIBLE
    }

    init {
        // Registering here lets the base layout call onKeyboardHidden.
        keyboardHideListeners.add(this)
    }
}
