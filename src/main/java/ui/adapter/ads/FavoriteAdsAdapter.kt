/*
 * Shows favourite ads in detail_card rows. setItems replaces the whole list and redraws it.
 * onCreateViewHolder inflates the layout whose id arrives as the view type and passes each new
 * holder to the listener. onBindViewHolder fills a row from a FavoriteAdsObject and sets its
 * click. Rows reach DetailCardBinding's generic slots through the private extension properties
 * above, so those casts must match the views the layout puts in each slot.
 */
package ui.adapter.ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailCardBinding
import app.filter.ItemClickListener
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.FavoriteAdsObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.show

// The ad row's views by the slots DetailCardBinding's CardView (variant 1) constructor stores
// them in.
private val DetailCardBinding.adapterAdFavImageButton get() = footerView as AppCompatImageButton
private val DetailCardBinding.adapterAdAvatarImageView get() = contentView as AppCompatImageView
private val DetailCardBinding.adapterAdShopImageView get() = listView as AppCompatImageView

class FavoriteAdsAdapter(
    val listener: (AdItemViewHolder) -> Unit
) : BaseRecyclerAdapter() {

    override fun setItems(items: List<DomainObject>) {
        // clearItems runs first so the new list replaces the old one instead of being appended to
        // it.
        clearItems()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // checkLoadMore runs for every position. An item that is not a FavoriteAdsObject leaves
        // the row as it was last bound.
        checkLoadMore(holder, position)
        holder as AdItemViewHolder
        (items[position] as? FavoriteAdsObject)?.apply ad@{
            holder.binding.apply {
                (detailsText as View).visibility = View.GONE
                adapterAdFavImageButton.show()
                adapterAdFavImageButton.setImageResource(R.drawable.ic_fav_on)
                // Background resource 0 removes the button's background, so only the filled heart
                // icon shows.
                adapterAdFavImageButton.setBackgroundResource(0)
                holder.binding.adapterAdAvatarImageView.loadImageWithOptions(thumbImageURL)
                // The shop logo view is shown only for a non-empty logo. Otherwise it is hidden,
                // so a reused row does not keep an earlier logo.
                if (shopLogo.isNotEmpty()) {
                    adapterAdShopImageView.visibility = View.VISIBLE
                    adapterAdShopImageView.loadImageWithOptions(shopLogo, 8)
                } else {
                    adapterAdShopImageView.visibility = View.GONE
                }
                (iconView as TextView).text = title
                (subtitleText as TextView).text = priceString
                (titleText as TextView).text = "${location}${
                    if (neighbourhood.isNotEmpty())
                        "،".plus(" ").plus("${neighbourhood}").plus(" ") else ""
                }"
                (imageView as TextView).text = sortInfo
                // The listener gets kind 3, the holder and the ad. this@ad is needed because a
                // plain this inside this block is the binding.
                holder.itemView.setOnClickListener(
                    ItemClickListener(
                        3,
                        holder, this@ad
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val holder =
            AdItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(viewType, parent, false)
            )
        listener(holder)
        return holder
    }
}
