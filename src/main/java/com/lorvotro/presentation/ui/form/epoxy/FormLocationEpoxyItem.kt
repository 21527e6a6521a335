/*
 * Binds a location form field onto a TextViewComponent: it shows the title and any stored value,
 * and reports the field's id to mSubject as an ItemSelectedEvent.
 */
package com.lorvotro.presentation.ui.form.epoxy

import android.view.View
import app.form.action.ItemSelectedEvent
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.form.FormLocationObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem
import binding.ViewBindingDelegate
import com.lorvotro.presentation.common.widget.components.TextViewComponent

class FormLocationEpoxyItem(private val item: FormLocationObject) :
    EpoxyItem(R.layout.item_form_location) {

    private val adapterFormLocationComponent : TextViewComponent by ViewBindingDelegate(this, R.id.adapterFormLocation)

    override fun bindView(view: View) {
        adapterFormLocationComponent.apply {
            setTitle(item.title)
            setClickListener {
                mSubject.onNext(ItemSelectedEvent(item.id.orZero()))
            }
            // When a value is present, binding itself emits an ItemSelectedEvent, so every bind or
            // rebind of a filled field reports it without any user action.
            item.value?.let {
                adapterFormLocationComponent.setText(it)
                mSubject.onNext(ItemSelectedEvent(item.id.orZero()))
            }
        }
    }
}
