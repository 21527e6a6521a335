/*
 * Shows post-ad images in a RecyclerView, where items may hold nulls. setItems replaces the list,
 * each new holder is passed once to the constructor's listener, and each bind fills the views from
 * the item's path, upload state and primary flag, or hides them for a null item, then sets a click
 * that emits a PostAdImageAction on the holder's clickSubject.
 */
package postad

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.domain.entity.postad.PostAdImageObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible

class PostAdImageAdapter(
    private val listener: (PostAdImageViewHolder) -> Unit
) : RecyclerView.Adapter<PostAdImageViewHolder>() {

    private val items = arrayListOf<PostAdImageObject?>()

    /**
     * The entries are copied into items, so later changes to the caller's list go unseen until the
     * next call; notifyDataSetChanged rebinds every row.
     */
    fun setItems(list: List<PostAdImageObject?>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostAdImageViewHolder {
        val viewHolder = PostAdImageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_post_ad_image, parent, false)
        )
        // Runs per created holder, not per bind, so the listener sees each holder once.
        listener.invoke(viewHolder)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PostAdImageViewHolder, position: Int) {
        val item = items[position]
        item?.let { postAdImageObject ->
            with(holder.binding) {
                adapterPostAdCapture.loadImageWithOptions(postAdImageObject.filePath?.path)
                adapterPostAdCaptureState.setImageLevel(postAdImageObject.state.value)
                adapterPostAdCaptureState.setVisible()
                when (postAdImageObject.state) {
                    UploadState.QUEUED -> adapterPostAdCaptureProgress.setVisible()
                    else -> adapterPostAdCaptureProgress.setGone()
                }
                if (postAdImageObject.primary) adapterPostAdCaptureText.setVisible() else adapterPostAdCaptureText.setGone()
            }
        } ?: with(holder.binding) {
            // A null entry shows no content, so clear whatever a previous item left behind.
            adapterPostAdCapture.loadImageWithOptions(null)
            adapterPostAdCaptureState.setGone()
            adapterPostAdCaptureProgress.setGone()
            adapterPostAdCaptureText.setGone()
        }

        // Reset on every bind so a recycled holder reports its current item, which may be null.
        holder.itemView.setOnClickListener { holder.clickSubject.onNext(PostAdImageAction(item)) }
    }
}
