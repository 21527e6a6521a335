package com.lorvotro.presentation.common.extension

import android.text.Editable
import android.text.TextWatcher

/**
 * Kind 0 passes the text to a callback on every change, kind 1 after every change,
 * any other kind hands the raw onTextChanged arguments to a callback.
 */
class EditTextWatcher(private val target: Any, private val kind: Int) : TextWatcher {

    /**
     * A bare callback gets kind 1, so it runs from afterTextChanged, once the edit is in the
     * Editable.
     */
    constructor(callback: (String) -> Unit) : this(callback, 1)

    constructor(onChanged: (CharSequence?, Int, Int, Int) -> Unit) : this(onChanged, 2)

    override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun onTextChanged(
        sequence: CharSequence?,
        i: Int,
        i1: Int,
        i2: Int
    ) {
        when (this.kind) {
            0 -> (this.target as (String) -> Unit)(sequence?.toString().orEmpty())
            1 -> {
            }
            else -> (this.target as (CharSequence?, Int, Int, Int) -> Unit)(sequence, i, i1, i2)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun afterTextChanged(editable: Editable?) {
        if (this.kind == 1) {
            (this.target as (String) -> Unit)(editable?.toString().orEmpty())
        }
    }
}
