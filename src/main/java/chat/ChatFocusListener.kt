/*
 * Reacts to focus changes for several targets chosen by kind, casting target to the type that kind
 * expects. When kind 0 gains focus, the chat input scrolls into view. When focus is lost, kind 2
 * commits an entered value and any other kind closes the profile search keyboard.
 */
package chat

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import com.lorvotro.presentation.common.extension.hideKeyboard
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import com.lorvotro.presentation.ui.profile.details.view.ProfileDetailsViewHelper

class ChatFocusListener(
        val target: Any,
        val kind: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> if (hasFocus) (target as SuggestionViewHolder).scrollToInput()
            1 -> com.google.android.material.datepicker.a_2.a(target as Array<EditText>, v, hasFocus)
            // Only focus loss fires the value listener, and nothing happens if no listener is set.
            2 -> if (hasFocus.not()) with(target as EditTextComponent) {
                if (this@with.valueAddedListener != null) with(this@with) {
                    this@with.valueAddedListener!!.invoke(this@with)
                }
            }
            else -> if (hasFocus.not()) with(target as ProfileDetailsViewHelper) {
                with(searchBinding.searchAdsInput as AppCompatEditText) {
                    this.isFocusableInTouchMode = false
                    hideKeyboard(this)
                }
            }
        }
    }
}
