package wd

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide request listener over two callbacks: the loaded resource, or a failure. Both return false,
 * so Glide still sets the result (or the error drawable) on the target.
 */
class CallbackListener<T : Any>(
    private val onReady: (T) -> Unit,
    private val onFailed: () -> Unit
) : RequestListener<T> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
        onFailed()
        return false
    }

    override fun onResourceReady(
        resource: T,
        model: Any,
        target: Target<T>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        onReady(resource)
        return false
    }
}
