/*
 * Wraps a description row: the label view is looked up once at construction and, together with the
 * root, stored in a TextRowBinding whose textView the adapter fills with rendered HTML.
 */
package com.lorvotro.presentation.common.dialog.infodialog.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.TextRowBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class DescriptionViewHolder(view: View) : ViewHolderBase(view) {

    override fun getLayoutId() = R.layout.item_description

    val binding: TextRowBinding

    init {
        // A missing label throws at construction, naming the resource, so a mismatched layout
        // fails before any bind.
        val label = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.label)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.label)
            )
        binding = TextRowBinding(view as ConstraintLayout, label, 1)
    }

}
