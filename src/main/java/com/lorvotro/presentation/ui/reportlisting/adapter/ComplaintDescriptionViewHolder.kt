/*
 * Holds the comment-input row of the report listing. It looks up the row's edit-text child once,
 * at construction, and keeps createAction, a factory the adapter supplies that builds a
 * ReportCommentChangedAction from the current items.
 */
package com.lorvotro.presentation.ui.reportlisting.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.support.ViewBindingHolder
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent

class ComplaintDescriptionViewHolder(
    view: View,
    val createAction: () -> ReportCommentChangedAction
) : ViewHolderBase(view) {

    /**
     * Runs once per holder. If the inflated layout lacks the child, construction fails with a
     * NullPointerException that names the missing resource, and the root must be a LinearLayout
     * for the cast below.
     */
    private val binding: ViewBindingHolder = run {
        val component = ViewBindings.findChildViewById<EditTextComponent>(view, 2131362923)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362923)
            )
        ViewBindingHolder(9, view as LinearLayout, component)
    }

    fun getBinding() = binding

    override fun getLayoutId(): Int = R.layout.adapter_complaint_description
}
