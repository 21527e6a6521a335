/*
 * Validates and optionally reformats an EditTextComponent's input as the user types. The watcher
 * holds the component only weakly and does nothing once it is gone. onTextChanged clears any shown
 * error and updates the counter. afterTextChanged then rechecks the minimum length, the counter
 * limit and the 4-character rule. Finally reformatText rewrites the number when preserveText is
 * set, falling back on lastText captured in beforeTextChanged. The attached flag must mirror
 * whether the listener is registered, so that attachListener never adds it twice.
 */
package com.lorvotro.presentation.common.widget.components.edittext

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.lorvotro.core.common.general.extension.formatNumber
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import java.lang.ref.WeakReference

class EditTextWatcher(editTextComponent: EditTextComponent) : TextWatcher {
    private val componentRef = WeakReference(editTextComponent)

    var lastText: String? = null
    var attached = false
    var preserveText = false
    /**
     * When false, validation, counter, error and clear-button updates are skipped, but
     * reformatting still runs.
     */
    var enabled = false

    fun attachListener() {
        if (!attached) {
            attached = true
            componentRef.get()?.inputView?.addTextChangedListener(this)
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        componentRef.get()?.apply {
            if (enabled) {
                if (editable.toString().isNotEmpty()) {
                    // Spaces are ignored for the minimum: with textMinLength 5, "12 3" counts as 3
                    // characters and shows the error.
                    if (editable.toString().replace(" ", "").length < textMinLength) {
                        showError()
                    } else {
                        errorEvent = false
                        errorView.setGone()
                        binding.parentLayout.setBackgroundResource(R.drawable.base_input_holder_layer_list)
                    }
                } else {
                    errorEvent = false
                    errorView.setGone()
                    binding.parentLayout.setBackgroundResource(R.drawable.base_input_holder_layer_list)
                }
                // A zero or null counterMaxLength disables this limit. With 10, an 11-character
                // text swaps in the limit message and the error colour. Unlike the minimum check,
                // spaces count here.
                if ((counterMaxLength.orZero() > 0) && (editable.toString().length > counterMaxLength.orZero())) {
                    errorView.text = context.getString(R.string.characterLimitExceed)
                    counterView.setTextColor(ContextCompat.getColor(context, R.color.old_error))
                    showError()
                } else {
                    if (attrErrorText.isNotEmpty()) errorView.text = attrErrorText
                    counterView.setTextColor(ContextCompat.getColor(context, R.color.new_text_color_1))
                }

                // Attribute 68101 requires an input of exactly 4 characters
                if (attribute?.id == 68101L && inputView.text.toString().length != 4) {
                    errorView.text = context.getString(R.string.error_phone_number)
                    showError()
                } else if (attrErrorText.isNotEmpty() && errorEvent == false) {
                    errorView.text = attrErrorText
                }

                clearView.setVisibleOrGone(editable.toString().isNotEmpty())
                valueChangedListener?.invoke(this)
            }
            // Called outside the enabled check, so formatting happens whether or not validation is
            // on.
            reformatText(this)
        }
    }

    // Rewrites numeric input with grouping separators; the listener is detached meanwhile to avoid recursion
    fun reformatText(editTextComponent: EditTextComponent) {
        if (!preserveText) return

        editTextComponent.inputView.apply {
            val inputString = text.toString()
            componentRef.get()?.inputView?.removeTextChangedListener(this@EditTextWatcher)
            attached = false
            // Nothing is rewritten before beforeTextChanged has stored a lastText, or when the
            // field is empty.
            if (lastText != null && inputString.isNotEmpty()) {
                // Strips the listed separator and symbol characters before parsing. If the result
                // is not a valid Long, for example "12a", the previous text is cleaned and parsed
                // instead. If that also fails, lastText itself is put back.
                val currentNumber = inputString.replace(Regex("[,\u060c\u066c*#/()+]"), "").toLongOrNull() ?: lastText?.replace(
                    Regex("[,\u060c\u066c*#/()+]"),
                    ""
                )?.toLongOrNull()
                val newText = if (editTextComponent.attribute?.id == 68101L) inputString else currentNumber?.formatNumber() ?: lastText
                setText(newText)
                // This keeps the cursor at the end of the text a length filter let through.
                setSelection(text?.length.orZero())
            }
            // Re-registers the listener, which works because attached was reset to false above.
            attachListener()
        }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        componentRef.get()?.apply {
            if (enabled) {
                // Clears a shown error as soon as the text changes. afterTextChanged runs next and
                // shows the error again if it still applies.
                if (errorEvent == true) {
                    errorEvent = false
                    errorView.setGone()
                    binding.parentLayout.setBackgroundResource(R.drawable.base_input_holder_layer_list)
                }

                if (counterEnabled)
                    // With 7 characters and a limit of 10 this reads "7 / 10".
                    counterView.text = "${sequence?.length} / $counterMaxLength"
            }
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        if (preserveText)
            // This records the text as it was before each change, for reformatText to fall back on.
            lastText = sequence?.toString()
    }
}
