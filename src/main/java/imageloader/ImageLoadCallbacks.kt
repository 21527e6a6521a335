package imageloader

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide listener that reports a loaded drawable to [onSuccess] and a failure to [onError]; it
 * returns false both times, so Glide still updates the target itself.
 */
class ImageLoadCallbacks(
    private val onSuccess: (Drawable?) -> Unit,
    private val onError: (GlideException?) -> Unit
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        onError(e)
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        onSuccess(resource)
        return false
    }
}
