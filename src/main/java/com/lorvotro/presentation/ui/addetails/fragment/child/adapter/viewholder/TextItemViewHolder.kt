/*
 * Wraps a FrameLayout row around a single required text view in a FrameTextBinding; a missing text
 * view throws NullPointerException naming its ID, and a root of another type throws
 * ClassCastException.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder

import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings

import app.binding.FrameTextBinding
import com.lorvotro.presentation.adapter.ViewHolderBase

class TextItemViewHolder(view: View) : ViewHolderBase(view) {
    override fun getLayoutId(): Int = 2131558441

    val binding: FrameTextBinding

    init {
        val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362143)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362143))
        binding = FrameTextBinding(view as FrameLayout, textView, 0)
    }
}
