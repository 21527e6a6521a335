/*
 * Renders one shop as a list row, showing its title, description and avatar image with rounded
 * corners. A tap on the row passes the shop to the supplied call reference. The three views are
 * reached through ViewBindingDelegate by their ids.
 */
package com.lorvotro.presentation.ui.serp.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import binding.ViewBindingDelegate
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.util.EpoxyItem
import kotlin.reflect.KFunction

class ShopEpoxyItem(
    val shop: ShopObject,
    val call: KFunction<Unit>
) : EpoxyItem(shop, R.layout.epoxy_shop_item) {

    @Suppress("UNCHECKED_CAST")
    override fun bindView(view: View) {
        titleTextView.text = shop.title
        descriptionTextView.text = shop.description
        // Glide's RoundedCorners takes its radius in pixels, so the corners are 8 px on any screen
        // density.
        avatarImageView.loadImageWithOptions(
            url = shop.image,
            transformation = RoundedCorners(8)
        )
        // Only the Function1 interface is checked by this cast, since the ShopObject parameter
        // type is erased. A reference with another arity throws on tap, not when the item is
        // bound.
        view.setOnClickListener { (call as (ShopObject) -> Unit).invoke(shop) }
    }

    private val titleTextView by ViewBindingDelegate<AppCompatTextView>(this, R.id.titleView)
    private val descriptionTextView by ViewBindingDelegate<AppCompatTextView>(this, R.id.descriptionView)
    private val avatarImageView by ViewBindingDelegate<AppCompatImageView>(this, R.id.avatarView)
}
