package app.ui.widget

import android.text.Editable
import android.text.TextWatcher
import com.lorvotro.presentation.common.widget.PinEntryEditText

/** Told when the one-time-code field holds a whole code. */
interface PinEnteredListener {
    fun onPinEntered()
}

/** Length of the one-time code the sign-in screen asks for. */
const val PIN_LENGTH = 4

/**
 * Calls listener each time the field's text reaches PIN_LENGTH characters; null removes the
 * listener set before.
 */
fun PinEntryEditText.setOnPinEnteredListener(listener: PinEnteredListener?) {
    (getTag(com.lorvotro.presentation.R.id.footerView) as? TextWatcher)?.let { removeTextChangedListener(it) }
    val watcher = listener?.let {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s?.length == PIN_LENGTH) it.onPinEntered()
            }
        }
    }
    watcher?.let { addTextChangedListener(it) }
    setTag(com.lorvotro.presentation.R.id.footerView, watcher)
}
