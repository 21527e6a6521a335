/*
 * Builds a FormRowBinding for a FrameLayout row with two required text views, passing the root
 * both as the container and as the third view argument, with 4 as the final argument.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings

import app.binding.FormRowBinding
import com.lorvotro.presentation.adapter.ViewHolderBase

class TwoTextViewHolder(view: View) : ViewHolderBase(view) {
    override fun getLayoutId(): Int = 2131558456

    val binding: FormRowBinding

    init {
        // Each lookup throws NullPointerException with the missing ID's resource name, so a layout
        // lacking either text view fails when the holder is built.
        val textView1 = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362104)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362104))
        val layout = view as FrameLayout
        val textView2 = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362180)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362180))
        // Upcasts pick the generic constructor of the shared binding class
        binding = FormRowBinding(layout as ViewGroup, textView1 as View, layout as View, textView2 as View, 4)
    }
}
