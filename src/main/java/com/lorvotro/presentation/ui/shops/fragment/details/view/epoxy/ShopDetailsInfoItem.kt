/*
 * Binds the shop's info card: a title, a description and, when the card carries a usable video,
 * its thumbnail with a play icon. A tap on the thumbnail pushes a ShopVideoEvent with the card's
 * video onto visibilitySubject.
 */
package com.lorvotro.presentation.ui.shops.fragment.details.view.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.lorvotro.domain.entity.shops.ShopDetailsInfoCardObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.util.EpoxyItem
import util.isNotNullOrEmpty
import shop.viewholders.ShopVideoEvent

class ShopDetailsInfoItem(
    private val shopObject: ShopDetailsInfoCardObject
) : EpoxyItem(shopObject, R.layout.item_shop_details_info) {

    /** The shop's info card, as the row's click listener hands on its video. */
    val infoCard get() = shopObject

    private val adapterShopDetailsInfoTitleTextView by bind<AppCompatTextView>(R.id.tvInfoTitle)
    private val adapterShopDetailsInfoDescriptionTextView by bind<AppCompatTextView>(R.id.tvDescription)
    private val adapterShopDetailsInfoVideoImageView by bind<AppCompatImageView>(R.id.ivVideo)
    private val adapterShopDetailsInfoPlayIconImageView by bind<AppCompatImageView>(R.id.ivPlayVideo)

    override fun bindView(view: View) {
        val video = shopObject.video
        // hasVideo needs both src and thumbnail to pass isNotNullOrEmpty. For example, a card with
        // a thumbnail but an empty src sets both the image and the play icon gone.
        val hasVideo = (video?.src.isNotNullOrEmpty() && video?.thumbnail.isNotNullOrEmpty())
        adapterShopDetailsInfoTitleTextView.text = shopObject.title
        adapterShopDetailsInfoDescriptionTextView.text = shopObject.description

        adapterShopDetailsInfoVideoImageView.setVisibleOrGone(hasVideo)
        adapterShopDetailsInfoPlayIconImageView.setVisibleOrGone(hasVideo)
        // The thumbnail is loaded even when hasVideo is false, and in that case the image view is
        // already gone.
        adapterShopDetailsInfoVideoImageView.loadImageWithOptions(
            video?.thumbnail
        )

        adapterShopDetailsInfoVideoImageView.setOnClickListener {
            visibilitySubject.onNext(ShopVideoEvent(shopObject.video))
        }
    }
}
