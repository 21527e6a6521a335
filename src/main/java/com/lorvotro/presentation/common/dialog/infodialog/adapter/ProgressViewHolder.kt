/*
 * Holds a progress row: at construction it checks that both the progress bar and the progress text
 * exist under the LinearLayout root, but keeps only the text view, in a LinearTextBinding that the
 * adapter writes into.
 */
package com.lorvotro.presentation.common.dialog.infodialog.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import app.binding.LinearTextBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class ProgressViewHolder(view: View) : ViewHolderBase(view) {

    override fun getLayoutId() = R.layout.item_progress

    val binding: LinearTextBinding

    init {
        // The progress bar is looked up only so that a layout without it fails here; the result is
        // discarded.
        ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.progressBar)
            )
        val progressText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.progressText)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.progressText)
            )
        binding = LinearTextBinding(view as LinearLayout, progressText, 0)
    }

}
