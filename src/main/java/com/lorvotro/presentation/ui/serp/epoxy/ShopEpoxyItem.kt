package com.lorvotro.presentation.ui.serp.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import binding.ViewDelegate
import com.bumptech.glide.load.resource.bitmap.v_2
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.util.EpoxyItem
import kotlin.reflect.KFunction

/**
 * Shows one shop. `call` is invoked with a single ShopObject, and the unchecked cast fails only
 * when the click runs.
 */
class ShopEpoxyItem(
    val shop: ShopObject,
    val call: KFunction<Unit>
) : EpoxyItem(shop, R.layout.epoxy_shop_item) {

    @Suppress("UNCHECKED_CAST")
    override fun bindView(view: View) {
        titleTextView.text = shop.title
        descriptionTextView.text = shop.description
        avatarImageView.loadImageWithOptions(
            data = shop.image,
            transformationObject = v_2(8)
        )
        // The listener is replaced on every bind, so a recycled view reports the shop it currently
        // shows.
        view.setOnClickListener { (call as (ShopObject) -> Unit).invoke(shop) }
    }

    /**
     * Each view is looked up through this item by id and needs the matching id in the layout.
     */
    private val titleTextView by ViewDelegate<AppCompatTextView>(this, R.id.titleView)
    private val descriptionTextView by ViewDelegate<AppCompatTextView>(this, R.id.descriptionView)
    private val avatarImageView by ViewDelegate<AppCompatImageView>(this, R.id.avatarView)
}
