/*
 * Holds the report listing's header row. It binds its single text view once, at construction, and
 * ReportListingAdapter fills in that text on each bind.
 */
package com.lorvotro.presentation.ui.reportlisting.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import app.binding.LinearTextBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class ReportHeaderViewHolder(
    view: View
) : ViewHolderBase(view) {

    /**
     * If the layout has no such text child, construction fails with a NullPointerException naming
     * the resource. The root is cast to LinearLayout, so the header layout's root must be one.
     */
    private val binding: LinearTextBinding = run {
        val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364201)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131364201)
            )
        LinearTextBinding(view as LinearLayout, textView, 1)
    }

    fun getBinding() = binding

    override fun getLayoutId(): Int = R.layout.adapter_report_listing_header
}
