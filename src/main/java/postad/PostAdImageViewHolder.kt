/*
 * Holds one item_post_ad_image row and looks up its four views once, at construction, for
 * PostAdImageAdapter to bind.
 */
package postad

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class PostAdImageViewHolder(view: View) : ViewHolderBase(view) {

    /**
     * Built eagerly, so creating a holder on a layout missing any of the four ids throws at once.
     */
    val binding = Binding(view)

    /** The views of item_post_ad_image: the image, its upload state, progress and primary label. */
    class Binding(view: View) {
        val adapterPostAdCapture: AppCompatImageView = ViewCompat.requireViewById(view, R.id.adapterPostAdCapture)
        val adapterPostAdCaptureState: AppCompatImageView = ViewCompat.requireViewById(view, R.id.adapterPostAdCaptureState)
        val adapterPostAdCaptureProgress: View = ViewCompat.requireViewById(view, R.id.adapterPostAdCaptureProgress)
        val adapterPostAdCaptureText: View = ViewCompat.requireViewById(view, R.id.adapterPostAdCaptureText)
    }

    /**
     * Returns the same layout that PostAdImageAdapter inflates for this holder.
     */
    override fun getLayoutId(): Int {
        return R.layout.item_post_ad_image
    }
}
