/*
 * Binds a shop's other ads as cards with a thumbnail, a title, a price and a tap listener on the
 * card. Every view type is built as ShopOtherAdViewHolder and shown to the listener once, on
 * creation. onBindViewHolder then casts to that holder and fills it only when the item is a
 * ShopOtherAdObject.
 */
package adapterdetails

import android.view.ViewGroup
import app.adapter.actions.ActionClickListener
import app.ui.viewholder.ShopOtherAdViewHolder
import com.lorvotro.domain.entity.addetails.ShopOtherAdObject
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.inflate2
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.setVisibleOrInvisible

class ShopOtherAdAdapter(val listener: (ViewHolderBase) -> Unit) : BaseRecyclerAdapter() {

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        super.checkLoadMore(holder, position)
        val item = items[position]
        // No layout check is needed, because onCreateViewHolder builds no other holder type.
        holder as ShopOtherAdViewHolder
        val otherAd = item as? ShopOtherAdObject
        val binding = holder.binding
        if (otherAd != null) {
            val hasImage = otherAd.thumbImageURL.isNotEmpty()
            val thumbnail = binding.adapterShopOtherAdImage
            val price = binding.adapterShopOtherAdPrice
            val title = binding.adapterShopOtherAdTitle

            // An empty URL hides the thumbnail and skips loading.
            setVisibleOrInvisible(thumbnail, hasImage)
            if (hasImage) {
                thumbnail.loadImageWithOptions(otherAd.thumbImageURL)
            }
            // a two-line price leaves one line for the title
            if (otherAd.priceString.contains("\n")) {
                // The newline check runs on the untrimmed text, so a trailing newline also gives a
                // two-line price. Example: "1,000\n900" sets the title to 1 line and the price to
                // 2, while "900" sets the title to 2 and the price to 1.
                title.setLines(1)
                price.setLines(2)
            } else {
                title.setLines(2)
                price.setLines(1)
            }
            title.text = otherAd.title.trim()
            price.text = otherAd.priceString.trim()
            // The listener is replaced on each bind, so a reused card acts on the ad it now shows.
            binding.adapterShopOtherAdCard.setOnClickListener(ActionClickListener(13, holder, otherAd))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val holder = ShopOtherAdViewHolder(parent.inflate2(viewType))
        listener.invoke(holder)
        return holder
    }
}
