/*
 * Glide listener for one gallery row. Whether the load succeeds or fails, it shows the holder's
 * PhotoView and hides its progress bar. The view then holds either the loaded drawable or a fixed
 * not-supported image.
 */
package gallery

import com.lorvotro.presentation.R

import android.graphics.drawable.Drawable
import android.widget.ProgressBar

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoView
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible

class GalleryImageLoadListener(val holder: GalleryImageViewHolder) : RequestListener<Drawable> {

    /**
     * Any failure, including one with a null exception, replaces the image with the not-supported
     * drawable.
     */
    override fun onLoadFailed(e: GlideException?,
                              model: Any?,
                              target: Target<Drawable>,
                              isFirstResource: Boolean
    ): Boolean {
        (holder.binding.c_2 as PhotoView).setImageResource(R.drawable.img_gal_not_supported)
        (holder.binding.c_2 as PhotoView).setVisible()
        (holder.binding.d_2 as ProgressBar).setGone()
        // Returning true keeps Glide from running its own failure handling on the target afterwards.
        return true
    }

    /**
     * Sets the drawable on the PhotoView directly, then makes the view visible and hides the
     * progress bar.
     */
    override fun onResourceReady(resource: Drawable,
                                 model: Any,
                                 target: Target<Drawable>?,
                                 dataSource: DataSource,
                                 isFirstResource: Boolean
    ): Boolean {
        (holder.binding.c_2 as PhotoView).setImageDrawable(resource)
        (holder.binding.c_2 as PhotoView).setVisible()
        (holder.binding.d_2 as ProgressBar).setGone()
        // Returning false lets Glide still hand the resource to its target, so the PhotoView
        // receives the drawable a second time from Glide itself.
        return false
    }
}
