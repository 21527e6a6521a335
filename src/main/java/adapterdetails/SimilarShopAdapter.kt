/*
 * Binds similar shops into cards showing image, title and location, with a separate holder for the
 * loading row. onCreateViewHolder picks the holder from the layout id used as the view type. Only
 * card holders go to the constructor callback. onBindViewHolder binds only CardItemViewHolder
 * instances whose item is a SimilarShopObject; the loading row gets nothing beyond checkLoadMore.
 */
package adapterdetails

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.actions.ActionClickListener
import com.lorvotro.domain.entity.addetails.SimilarShopObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.inflate
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import app.viewholder.CardItemViewHolder

class SimilarShopAdapter(
    private val similarShopClickListener: (CardItemViewHolder) -> Unit
) : BaseRecyclerAdapter() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolderBase).also {
            // This is called for every holder, the loading row included, before the type dispatch
            // below.
            checkLoadMore(it, position)
            val data = items
            when (viewHolder) {
                is CardItemViewHolder -> {
                    (data[position] as? SimilarShopObject)?.also {
                        with(viewHolder.binding) {
                            val hasImage = it.image.isNotEmpty()
                            // When the shop has no image URL, no load is started and the image
                            // view is not changed.
                            if (hasImage) {
                                imageView.loadImageWithOptions(it.image, placeholder = 2131231331)
                            }
                            titleView.text = it.title.trim()
                            subtitleView.text = it.location.trim()

                            // The card click carries the holder and the shop object, and this
                            // listener is replaced on every bind.
                            cardView.setOnClickListener(
                                ActionClickListener(
                                    kind = 16,
                                    adapter = viewHolder,
                                    value = it
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val parentView = parent.inflate(viewType)
        return when (viewType) {
            // The loading row is not passed to similarShopClickListener, so the callback only ever
            // sees CardItemViewHolder instances.
            R.layout.row_loading_view -> PlaceholderViewHolder(
                parentView
            )
            else -> {
                val holder = CardItemViewHolder(
                    parentView
                )
                similarShopClickListener.invoke(
                    holder
                )
                holder
            }
        }
    }
}
