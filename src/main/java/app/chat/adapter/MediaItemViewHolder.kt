/*
 * Looks up the checkbox and image children of a ConstraintLayout row and stores them, with the
 * root, in the binding that MediaGalleryAdapter reads when it binds a MediaObject. Each child is
 * required and is checked in turn.
 */
package app.chat.adapter

import com.lorvotro.presentation.R
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.common.reflect.w_2
import com.lorvotro.presentation.adapter.ViewHolderBase

class MediaItemViewHolder(view: View) : ViewHolderBase(view) {

    val binding: w_2

    init {
        // The checkbox is looked up first, so if both views are missing the error names the
        // checkbox.
        val checkbox: AppCompatCheckBox? = ViewBindings.findChildViewById(view, R.id.checkbox)
        if (checkbox == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.checkbox)}")
        }
        val image: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.image)
        if (image == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.image)}")
        }
        // The root cast throws ClassCastException if the row's root is not a ConstraintLayout.
        binding = w_2(view as ConstraintLayout, 3, checkbox, image)
    }

    /**
     * MediaGalleryAdapter compares against this ID both when creating and when binding holders, so
     * changing it affects both.
     */
    override fun getLayoutId() = R.layout.recycler_chat_media_item
}
