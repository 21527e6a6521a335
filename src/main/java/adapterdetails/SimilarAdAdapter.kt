/*
 * Binds a list of similar ads into photo cards, showing each one's thumbnail, title and price.
 * Every view type becomes a PhotoItemViewHolder, so the cast in onBindViewHolder always finds the
 * holder type it needs. A new holder is passed to the constructor callback once, when it is
 * created. A card tap builds an ActionClickListener that carries the holder and the bound
 * SimilarAdObject, so the click goes out with both.
 */
package adapterdetails

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.actions.ActionClickListener
import com.lorvotro.domain.entity.addetails.SimilarAdObject
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.inflate
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.setVisibleOrInvisible
import app.viewholder.PhotoItemViewHolder

class SimilarAdAdapter(
    private val similarAdClickListener: (PhotoItemViewHolder) -> Unit
) : BaseRecyclerAdapter() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolderBase).also {
            // Runs for every position before any type check, so it still runs when the item at
            // that position is not a SimilarAdObject and nothing else is bound.
            checkLoadMore(it, position)
            val data = items
            (viewHolder as PhotoItemViewHolder).also {
                (data[position] as? SimilarAdObject)?.also {
                    with(viewHolder.binding) {
                        // An empty thumbnail URL gives false here, so the image view's visibility
                        // follows it and no image load starts.
                        val hasImage = it.thumbImageURL.isNotEmpty()
                        imageView.setVisibleOrInvisible(hasImage)
                        if (hasImage) {
                            imageView.loadImageWithOptions(it.thumbImageURL)
                        }

                        // The two text views always share three lines. A price such as "1 200\nper
                        // month" gets a one-line title and a two-line price, and a one-line price
                        // leaves the title two lines.
                        it.priceString.also { tempPrice ->
                            if (tempPrice.contains("\n")) {
                                titleView.setLines(1)
                                subtitleView.setLines(2)
                            } else {
                                titleView.setLines(2)
                                subtitleView.setLines(1)
                            }
                        }
                        titleView.text = it.title.trim()
                        // Only the displayed text is trimmed; the newline check above saw the
                        // untrimmed price, so a trailing "\n" still picks the one-line title
                        // layout.
                        subtitleView.text = it.priceString.trim()

                        cardView.setOnClickListener(
                            ActionClickListener(
                                kind = 15,
                                adapter = viewHolder,
                                value = it
                            )
                        )
                    }
                }
            }
        }
    }


    /**
     * The callback receives the holder before any bind happens, and it runs once per holder rather
     * than once per bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val photoItemViewHolder = PhotoItemViewHolder(
            parent.inflate(viewType)
        )
        similarAdClickListener.invoke(
            photoItemViewHolder
        )
        return photoItemViewHolder
    }
}
