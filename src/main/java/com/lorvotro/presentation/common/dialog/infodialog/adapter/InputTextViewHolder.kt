/*
 * Holds a text row whose inflated root is a TextViewComponent, stored as both views of a
 * ViewBindingHolder; the adapter only sets its title from the item.
 */
package com.lorvotro.presentation.common.dialog.infodialog.adapter

import android.view.View
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.widget.components.TextViewComponent
import app.support.ViewBindingHolder

class InputTextViewHolder(view: View) : ViewHolderBase(view) {

    override fun getLayoutId() = R.layout.item_input_text

    val binding: ViewBindingHolder

    init {
        val component = view as TextViewComponent
        binding = ViewBindingHolder(8, component, component)
    }

}
