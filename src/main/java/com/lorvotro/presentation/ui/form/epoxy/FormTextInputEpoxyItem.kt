/*
 * Binds a free-text form field onto an EditTextComponent, setting the title and stored value and
 * emitting an ItemSelectedEvent with the field id after each text change.
 */
package com.lorvotro.presentation.ui.form.epoxy

import android.text.TextWatcher
import android.view.View
import app.form.action.ItemSelectedEvent
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.form.FormTextInputObject
import com.lorvotro.presentation.R
import androidx.core.widget.doAfterTextChanged
import com.lorvotro.presentation.common.util.EpoxyItem
import binding.ViewBindingDelegate
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent

class FormTextInputEpoxyItem(private val item: FormTextInputObject) :
    EpoxyItem(R.layout.item_form_text_input) {

    private val adapterTextInput : EditTextComponent by ViewBindingDelegate(this, R.id.adapterTextInput)

    override fun bindView(view: View) {
        adapterTextInput.apply {
            // The watcher saved as a tag under adapterTextInput by the previous bind is removed
            // before a new one is attached, so a recycled view reports only the current item's id.
            val editText = getInputViewEditText()
            (editText.getTag(R.id.adapterTextInput) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
            editText.setTag(R.id.adapterTextInput, editText.doAfterTextChanged {
                mSubject.onNext(ItemSelectedEvent(item.id.orZero()))
            })
            setViewTitle(item.title)
            item.value?.let { value -> adapterTextInput.setText(value) }
        }
    }
}
