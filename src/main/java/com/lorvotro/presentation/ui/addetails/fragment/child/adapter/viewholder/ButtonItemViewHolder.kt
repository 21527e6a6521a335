/*
 * Sets up one list row: it requires a text view and a button among the root's children, wraps them
 * with the LinearLayout root in a w_2 binding, and sets helper to a DefaultPolicy.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder

import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings

import com.google.common.reflect.w_2
import policy.DefaultPolicy
import policy.DisplaySettings
import com.lorvotro.presentation.adapter.ViewHolderBase

class ButtonItemViewHolder(view: View) : ViewHolderBase(view) {

    override fun getLayoutId(): Int =
        2131558445

    val binding: w_2

    var helper: DisplaySettings

    init {
        // Each lookup throws NullPointerException naming the missing ID, so a layout without these
        // children fails when the holder is built, not at first use.
        val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362103)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362103))
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, 2131362149)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362149))
        val layout = view as LinearLayout
        this.binding = w_2(layout, 1, textView, button)
        helper = DefaultPolicy()
    }
}
