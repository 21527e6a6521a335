package ui.adapter.ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.filter.ItemClickListener
import com.lorvotro.domain.entity.FavoriteAdsObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.show

class FavoriteAdsAdapter(
    val listener: (AdItemViewHolder) -> Unit
) : BaseRecyclerAdapter() {

    /**
     * Replaces the whole list and redraws everything, with no per-item change events.
     */
    override fun setItems(items: List<*>) {
        clearItems()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        super.bindHolder(holder, position)
        // Throws ClassCastException for any other holder type; onCreateViewHolder only creates
        // AdItemViewHolder.
        holder as AdItemViewHolder
        (items[position] as? FavoriteAdsObject)?.apply ad@{
            holder.binding.apply {
                detailsText.visibility = View.GONE
                adapterAdFavImageButton.show()
                adapterAdFavImageButton.setImageResource(R.drawable.ic_heart_filled)
                // Resource 0 removes the background.
                adapterAdFavImageButton.setBackgroundResource(0)
                holder.binding.adapterAdAvatarImageView.loadImageWithOptions(thumbImageURL)
                if (shopLogo.isNotEmpty()) {
                    adapterAdShopImageView.visibility = View.VISIBLE
                    adapterAdShopImageView.loadImageWithOptions(shopLogo, 8)
                } else {
                    adapterAdShopImageView.visibility = View.GONE
                }
                iconView.text = title
                subtitleText.text = priceString
                // Location "A" with neighbourhood "B" gives "A، B " with a trailing space. An
                // empty neighbourhood gives just "A".
                titleText.text = "${location}${
                    if (neighbourhood.isNotEmpty())
                        "،".plus(" ").plus("${neighbourhood}").plus(" ") else ""
                }"
                imageView.text = sortInfo
                holder.itemView.setOnClickListener(
                    ItemClickListener(
                        3,
                        holder, this@ad
                    )
                )
            }
        }
    }

    /**
     * viewType is passed to inflate as the layout resource id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val holder =
            AdItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(viewType, parent, false)
            )
        // Runs once for each created holder, before its first bind.
        listener(holder)
        return holder
    }
}
