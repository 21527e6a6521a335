/*
 * Builds a FormRowBinding for a FrameLayout row that must contain a text view and a CardView,
 * passing the root twice, as the first and last constructor arguments.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder

import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings

import app.binding.FormRowBinding
import com.lorvotro.presentation.adapter.ViewHolderBase

class CardItemViewHolder(view: View) : ViewHolderBase(view) {
    override fun getLayoutId(): Int = 2131558442

    val binding: FormRowBinding

    init {
        // A missing child throws NullPointerException with its resource name, so a layout that
        // does not match fails as soon as the holder is created.
        val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362146)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362146))
        val cardView = ViewBindings.findChildViewById<CardView>(view, 2131362147)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362147))
        val layout = view as FrameLayout
        binding = FormRowBinding(layout, textView, cardView, layout)
    }
}
