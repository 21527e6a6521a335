/*
 * Binds a numeric form field onto an EditTextComponent. It applies the title, length limits and
 * stored value, and emits an ItemSelectedEvent with the field id after every text change.
 */
package com.lorvotro.presentation.ui.form.epoxy

import android.text.TextWatcher
import android.view.View
import app.form.action.ItemSelectedEvent
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.form.FormNumericInputObject
import com.lorvotro.presentation.R
import androidx.core.widget.doAfterTextChanged
import com.lorvotro.presentation.common.util.EpoxyItem
import binding.ViewBindingDelegate
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent

class FormNumericInputEpoxyItem(private val item: FormNumericInputObject) :
    EpoxyItem(R.layout.item_form_numerical_input) {

    private val adapterNumericInput : EditTextComponent by ViewBindingDelegate(this, R.id.adapterNumericInput)

    override fun bindView(view: View) {
        adapterNumericInput.apply {
            // The watcher from doAfterTextChanged is kept as a tag under the adapterNumericInput
            // id, and the previous one is removed first. Without this, a recycled view would keep
            // adding watchers that still emit earlier items' ids.
            val inputEditText = getInputViewEditText()
            (inputEditText.getTag(R.id.adapterNumericInput) as? TextWatcher)?.let { inputEditText.removeTextChangedListener(it) }
            inputEditText.setTag(R.id.adapterNumericInput, inputEditText.doAfterTextChanged {
                mSubject.onNext(ItemSelectedEvent(item.id.orZero()))
            })
            setViewTitle(item.title)

            // The watcher is already attached when the limits and value are applied, so any change
            // these make to the EditText's text also emits an event.
            item.maxLength?.let { maxLength -> adapterNumericInput.setMaxLength(maxLength) }
            item.minLength?.let { minLength -> adapterNumericInput.textMinLength = minLength }
            item.value?.let { value -> adapterNumericInput.setText(value) }
        }
    }
}
