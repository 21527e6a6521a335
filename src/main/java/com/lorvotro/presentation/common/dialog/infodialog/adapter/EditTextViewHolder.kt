/*
 * Holds an edit-text row whose inflated root is itself an EditTextComponent. The component is
 * stored twice in a ViewBindingHolder, so the adapter reaches it through secondary.
 */
package com.lorvotro.presentation.common.dialog.infodialog.adapter

import android.view.View
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import app.support.ViewBindingHolder

class EditTextViewHolder(view: View) : ViewHolderBase(view) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutId() = R.layout.item_edit_text

    val binding: ViewBindingHolder

    init {
        // The cast throws ClassCastException if the layout root is any other view type.
        val component = view as EditTextComponent
        binding = ViewBindingHolder(7, component, component)
    }

}
