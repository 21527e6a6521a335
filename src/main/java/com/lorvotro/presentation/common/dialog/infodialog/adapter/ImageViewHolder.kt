/*
 * Holds an image row: the image view is found under the ConstraintLayout root at construction and
 * kept as the secondary view of a ViewBindingHolder, which the adapter either loads or hides.
 */
package com.lorvotro.presentation.common.dialog.infodialog.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase
import app.support.ViewBindingHolder

class ImageViewHolder(view: View) : ViewHolderBase(view) {

    override fun getLayoutId() = R.layout.item_image

    val binding: ViewBindingHolder

    init {
        // If the image view is absent, this throws at creation time with the resource name.
        val image = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.image)
            )
        binding = ViewBindingHolder(6, view as ConstraintLayout, image)
    }

}
