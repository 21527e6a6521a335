/*
 * Binds a switch form field onto a SwitchComponent, restoring its stored value and emitting an
 * ItemSelectedEvent with the field id when the value changes.
 */
package com.lorvotro.presentation.ui.form.epoxy

import android.view.View
import app.form.action.ItemSelectedEvent
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.form.FormSwitchObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem
import binding.ViewBindingDelegate
import com.lorvotro.presentation.common.widget.components.SwitchComponent

class FormSwitchEpoxyItem(private val item: FormSwitchObject) :
    EpoxyItem(R.layout.item_form_switch) {

    private val adapterFormSwitch : SwitchComponent by ViewBindingDelegate(this, R.id.adapterFormSwitch)

    override fun bindView(view: View) {
        adapterFormSwitch.apply {
            setTitle(item.title)

            // The stored value is set before this bind's listener is assigned, so restoring it is
            // not reported through that listener.
            item.value?.let { value -> setValue(value) }
            valueChangedListener = {
                mSubject.onNext(ItemSelectedEvent(item.id.orZero()))
            }
        }
    }
}
