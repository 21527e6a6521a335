/*
 * Binds a RecyclerView list of image and video items, choosing each view holder by layout ID.
 * onCreateViewHolder inflates the layout whose ID arrives as the view type, builds the matching
 * holder and hands it to the listener. Later, onBindViewHolder reads that holder's layout ID to
 * pick both the holder cast and the item type.
 */
package adapterdetails

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.domain.entity.addetails.AdDetailsVideoObject
import com.lorvotro.domain.entity.addetails.ImageObject
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.inflate2
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.ImageCarouselViewHolder
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.VideoViewHolder

class AdDetailsAdapter(
    val listener: (ViewHolderBase) -> Unit,
    val analytics: EventDispatcher?
) : BaseRecyclerAdapter() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // RecyclerView passes the base type, but every holder created below is a ViewHolderBase,
        // so this cast holds.
        val holder = viewHolder as ViewHolderBase
        super.checkLoadMore(holder, position)
        val item = items[position]
        // Layout IDs other than the two below fall through, so placeholder holders are never
        // bound.
        when (holder.getLayoutId()) {
            // image layout
            2131558474 -> {
                holder as ImageCarouselViewHolder
                // The safe cast turns an item of another type into null, so the mismatch reaches
                // the holder instead of throwing here.
                holder.bindImage(item as? ImageObject)
            }
            // video layout
            2131558475 -> {
                holder as VideoViewHolder
                holder.bind(item as? AdDetailsVideoObject)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate2(viewType)
        val holder = when (viewType) {
            2131558474 -> ImageCarouselViewHolder(view)
            // Only the video holder receives the analytics dispatcher, which may be null.
            2131558475 -> VideoViewHolder(view, analytics)
            else -> PlaceholderViewHolder(view)
        }
        // The listener sees every new holder, placeholders included, before RecyclerView uses it.
        listener.invoke(holder)
        return holder
    }
}
