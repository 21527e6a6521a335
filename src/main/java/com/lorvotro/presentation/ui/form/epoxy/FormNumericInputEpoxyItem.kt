package com.lorvotro.presentation.ui.form.epoxy

import android.view.View
import app.form.action.ItemSelectedEvent
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.form.FormNumericInputObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.setTextChangeListener
import com.lorvotro.presentation.common.util.EpoxyItem
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent

class FormNumericInputEpoxyItem(private val item: FormNumericInputObject) :
    EpoxyItem(item, R.layout.item_form_numerical_input) {

    private val adapterNumericInput by bind<EditTextComponent>(R.id.adapterNumericInput)

    override fun bindView(view: View) {
        adapterNumericInput.apply {
            // Registered before the preset value is applied below; any change reports this item's
            // id, or 0 when the id is missing.
            setTextChangeListener {
                visibilitySubject.onNext(ItemSelectedEvent(item.id.orZero()))
            }
            setViewTitle(item.title)

            // A null maxLength leaves the component's current limit untouched.
            item.maxLength?.let { maxLength -> adapterNumericInput.setMaxLength(maxLength) }
            item.minLength?.let { minLength -> adapterNumericInput.setMaxLength(minLength) }
            item.value?.let { value -> adapterNumericInput.setText(value) }
        }
    }
}
