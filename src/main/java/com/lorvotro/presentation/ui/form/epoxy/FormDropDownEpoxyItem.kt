/*
 * Binds one drop-down form field onto a SpinnerComponent. It sets the title, restores any stored
 * value, and turns the field's options into attribute options for the spinner. Whenever the user
 * selects something, it pushes an ItemSelectedEvent with the field's id into mSubject.
 */
package com.lorvotro.presentation.ui.form.epoxy

import android.view.View
import app.form.action.ItemSelectedEvent
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.AttributeOptionObject
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.form.FormDropDownObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem
import binding.ViewBindingDelegate
import com.lorvotro.presentation.common.widget.components.SpinnerComponent

class FormDropDownEpoxyItem(private val item: FormDropDownObject) :
    EpoxyItem(R.layout.item_form_drop_down) {

    private val adapterFormDropDown : SpinnerComponent by ViewBindingDelegate(this, R.id.adapterFormDropDown)

    override fun bindView(view: View) {
        adapterFormDropDown.apply {
            setTitle(item.title)
            // Each option's id and title pass through orZero and orEmpty before being wrapped, so
            // the spinner gets one attribute entry per option, in the same order.
            val attributes = item.options.map {
                AttributeOptionObject(it.id.orZero(), it.title.orEmpty())
            }
            // The event carries only the field id, not which option was picked.
            adapterFormDropDown.setOnSelectListener {
                mSubject.onNext(ItemSelectedEvent(item.id.orZero()))
            }
            item.value?.let { spinnerValue -> adapterFormDropDown.setValue(spinnerValue) }

            setAttributes(
                TopFilterAttributeObject(
                    id = item.id.orZero(),
                    title = item.title.orEmpty(),
                    isRequired = item.isRequired.orFalse(),
                    componentType = 5,
                    options = attributes
                )
            )
        }
    }
}
