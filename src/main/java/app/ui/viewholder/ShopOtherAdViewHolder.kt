package app.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

/**
 * A card of the shop's other ads (the layout AdapterLayoutIdResolver gives a ShopOtherAdObject), which
 * ShopOtherAdAdapter binds.
 */
class ShopOtherAdViewHolder(view: View) : ViewHolderBase(view) {
    val binding = ShopOtherAdBinding(view)

    override fun getLayoutId(): Int = R.layout.adapter_serp_grid_ad_item
}

/** The views of R.layout.adapter_serp_grid_ad_item that ShopOtherAdAdapter sets: the card, its image, title and price. */
class ShopOtherAdBinding(private val rootView: View) : ViewBinding {
    val adapterShopOtherAdCard: View = ViewCompat.requireViewById(rootView, R.id.adapterShopOtherAdCard)
    val adapterShopOtherAdImage: AppCompatImageView = ViewCompat.requireViewById(rootView, R.id.adapterShopOtherAdImage)
    val adapterShopOtherAdTitle: AppCompatTextView = ViewCompat.requireViewById(rootView, R.id.adapterShopOtherAdTitle)
    val adapterShopOtherAdPrice: AppCompatTextView = ViewCompat.requireViewById(rootView, R.id.adapterShopOtherAdPrice)

    override fun getRoot(): View = rootView
}
