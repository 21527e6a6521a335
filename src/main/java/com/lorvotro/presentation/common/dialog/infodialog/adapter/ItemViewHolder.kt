/*
 * Holds an icon-and-title row: both child views are looked up once under the LinearLayout root and
 * packed into an IconTextBinding, whose imageView and textView the adapter fills with the item's
 * icon URL and title.
 */
package com.lorvotro.presentation.common.dialog.infodialog.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import app.binding.IconTextBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class ItemViewHolder(view: View) : ViewHolderBase(view) {

    override fun getLayoutId() = R.layout.item_removable_perk

    val binding: IconTextBinding

    init {
        // Each lookup throws a NullPointerException naming the missing resource, so a mismatched
        // layout fails as soon as the holder is created.
        val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.icon)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.icon)
            )
        val itemTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.itemTitle)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.itemTitle)
            )
        binding = IconTextBinding(view as LinearLayout, icon, itemTitle, 2)
    }

}
