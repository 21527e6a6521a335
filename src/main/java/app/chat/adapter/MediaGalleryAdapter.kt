/*
 * Adapter for a media picker grid: each view type is inflated as a layout, and only the media item
 * layout gets a MediaItemViewHolder. Every new holder is handed to the listener before it is
 * returned. Binding dispatches on the holder's layout ID and fills in the checkbox state,
 * thumbnail and click handler from a MediaObject.
 */
package app.chat.adapter

import com.lorvotro.presentation.R
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.actions.ActionClickListener
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.chat.MediaObject
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.inflate2
import com.lorvotro.presentation.common.extension.loadImage

class MediaGalleryAdapter(
        private val listener: (ViewHolderBase) -> Unit
) : BaseRecyclerAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type goes straight to inflate2 and is compared with a layout resource ID, so
        // view types here are layout IDs.
        val view = parent.inflate2(viewType)
        val vh = if (viewType == R.layout.recycler_chat_media_item) MediaItemViewHolder(view) else PlaceholderViewHolder(view)
        // Runs once per created holder, placeholders included, and not again on rebinds.
        listener(vh)
        return vh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolderBase
        // Runs for every position before any branch, so load-more triggering does not depend on
        // the item type.
        super.checkLoadMore(holder, position)
        // A hard cast, so an item that is not a DomainObject throws here.
        val item = items[position] as DomainObject
        when (holder.getLayoutId()) {
            R.layout.recycler_chat_media_item -> {
                holder as MediaItemViewHolder
                val mediaObject = item as? MediaObject
                val binding = holder.binding
                // An item that is not a MediaObject leaves the holder's views exactly as the
                // previous bind left them.
                if (mediaObject != null) {
                    val checkbox = binding.c_2 as AppCompatCheckBox
                    checkbox.isChecked = mediaObject.selected
                    val image = binding.d_2 as AppCompatImageView
                    image.loadImage(mediaObject.uri, 60)
                    val itemView = holder.itemView
                    // A fresh listener is set on each bind so a click reports the MediaObject now
                    // shown, not one from an earlier recycle.
                    itemView.setOnClickListener(ActionClickListener(28, holder, mediaObject))
                }
            }
        }
    }
}
