/*
 * Handles keyboard actions for four different targets. The kind picks the behavior and sets the
 * type that target is cast to, so a mismatched pair fails with a cast exception. Kind 0 sends the
 * chat message, kind 1 reports an entered value, kind 2 publishes a profile search, and any other
 * kind runs a shop search. Returning true consumes the action, and false lets the default handling
 * run.
 */
package chat

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatEditText
import action2.ProfileDetailsSearchAction
import app.binding.FilterFormBinding
import com.google.common.reflect.w_2
import com.lorvotro.presentation.common.extension.hideKeyboard
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import com.lorvotro.presentation.ui.profile.details.view.ProfileDetailsViewHelper
import com.lorvotro.presentation.ui.shops.fragment.serp.view.ShopsSerpFragment

class ChatEditorActionListener(
        val target: Any,
        val kind: Int
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (kind) {
            // Enter counts only on its key-down event, so one press sends once rather than again
            // on key-up.
            0 -> if (
                    actionId == EditorInfo.IME_ACTION_SEND ||
                    (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                (target as SuggestionViewHolder).sendMessage()
                true
            } else {
                false
            }
            1 -> with(target as EditTextComponent) {
                // Consuming NEXT as well as DONE also stops the default move of focus to the next
                // field.
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    // The action is still consumed when no listener is set.
                    if (valueAddedListener != null) valueAddedListener!!.invoke(this)
                    true
                } else {
                    false
                }
            }
            2 -> {
                val target = target as ProfileDetailsViewHelper
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    with(target.searchBinding.searchAdsInput as AppCompatEditText) {
                        target.actionSubject.onNext(ProfileDetailsSearchAction(text.toString()))
                        // After a search, turning off touch-mode focus and hiding the keyboard
                        // means a tap no longer focuses the field.
                        this.isFocusableInTouchMode = false
                        hideKeyboard(this)
                    }
                    true
                } else {
                    false
                }
            }
            else ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val target = target as ShopsSerpFragment
                    // binding must already be set here, because !! throws otherwise.
                    target.viewModel.queryLiveData.value =
                            (((target
                                    .binding!!
                                    .tertiary as w_2)
                                    .d_2 as FilterFormBinding)
                                    .inputText as AppCompatAutoCompleteTextView)
                                    .text
                                    .toString()
                    // The new query is stored before refresh is called.
                    target.viewModel.refresh()
                    true
                } else {
                    false
                }
        }
    }
}
