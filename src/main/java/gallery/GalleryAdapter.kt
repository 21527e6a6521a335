/*
 * Shows gallery images in a RecyclerView. Every created holder is a GalleryImageViewHolder.
 * Binding loads the item's URL with Glide into the holder's PhotoView, and
 * GalleryImageLoadListener then swaps the progress bar for the image or a fallback picture.
 */
package gallery

import com.lorvotro.presentation.R

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.addetails.GalleryImageObject
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.inflate2

class GalleryAdapter : BaseRecyclerAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolderBase
        // The base adapter's load-more check gets the holder and position before this row is
        // bound.
        super.checkLoadMore(viewHolder, position)
        val model = items[position] as DomainObject
        // Only holders reporting the gallery image layout are bound. A model that is not a
        // GalleryImageObject leaves the holder showing whatever it showed before.
        if (viewHolder.getLayoutId() == R.layout.adapter_gallery_image_item) {
            val holder = viewHolder as GalleryImageViewHolder
            (model as? GalleryImageObject)?.let { galleryImage ->
                Glide.with(holder.itemView.context)
                    .load(galleryImage.url)
                    .listener(GalleryImageLoadListener(holder))
                    .into(holder.binding.c_2 as PhotoView)
            }
        }
    }

    /**
     * Every viewType is inflated into a GalleryImageViewHolder, so the layout's root must be a
     * FrameLayout holding the image and progress views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                GalleryImageViewHolder(parent.inflate2(viewType))
}
