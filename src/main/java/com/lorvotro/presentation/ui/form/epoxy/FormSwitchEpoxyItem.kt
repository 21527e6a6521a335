package com.lorvotro.presentation.ui.form.epoxy

import android.view.View
import app.form.action.ItemSelectedEvent
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.form.FormSwitchObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem
import com.lorvotro.presentation.common.widget.components.SwitchComponent

class FormSwitchEpoxyItem(private val item: FormSwitchObject) :
    EpoxyItem(item, R.layout.item_form_switch) {

    private val adapterFormSwitch by bind<SwitchComponent>(R.id.adapterFormSwitch)

    override fun bindView(view: View) {
        adapterFormSwitch.apply {
            setTitle(item.title)

            item.value?.let { value -> setValue(value) }
            // Attached after the preset value, so that setValue call cannot reach this listener.
            setValueChangedListener {
                visibilitySubject.onNext(ItemSelectedEvent(item.id.orZero()))
            }
        }
    }
}
