/*
 * View holder for one gallery row. At construction it finds the PhotoView and the progress bar by
 * id and stores them, together with the root FrameLayout, in binding. The adapter and the load
 * listener then read both views from there.
 */
package gallery

import com.lorvotro.presentation.R

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.viewbinding.ViewBindings

import com.github.chrisbanes.photoview.PhotoView
import com.google.common.reflect.w_2
import com.lorvotro.presentation.adapter.ViewHolderBase

class GalleryImageViewHolder(view: View) : ViewHolderBase(view) {
    val binding: w_2

    init {
        // Binds the image and its progress bar; a missing child fails with the id that was not found.
        var missingId = 2131362297
        val image = ViewBindings.findChildViewById<PhotoView>(view, 2131362297)
        // The progress bar is looked up only if the image was found, and missingId moves to its id
        // first. The exception therefore names whichever lookup failed first.
        val progress = if (image != null) {
            missingId = 2131362298
            ViewBindings.findChildViewById<ProgressBar>(view, 2131362298)
        } else {
            null
        }
        if (image == null || progress == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The root view must be a FrameLayout, or this cast throws ClassCastException.
        binding = w_2(view as FrameLayout, 4, image, progress)
    }

    /**
     * The adapter compares this id before binding an image into the row.
     */
    override fun getLayoutId(): Int = R.layout.adapter_gallery_image_item
}
