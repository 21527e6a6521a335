/*
 * Binds one RateDetailsObject into the item_rate_details layout. The question and listing title
 * are always written. The reviewer name and circular avatar are written only when the object
 * carries a shop.
 */
package com.lorvotro.presentation.ui.rate.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.lorvotro.domain.entity.rate.RateDetailsObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.util.EpoxyItem

class RateDetailsEpoxyItem(item: RateDetailsObject) : EpoxyItem(R.layout.item_rate_details) {

    val details: RateDetailsObject = item

    override fun bindView(view: View) {
        // requireViewById throws if the inflated layout lacks the id, so item_rate_details must
        // define question, adTitle, reviewerName and rateShopBannerImageView.
        ViewCompat.requireViewById<AppCompatTextView>(view, R.id.question).text = details.question
        ViewCompat.requireViewById<AppCompatTextView>(view, R.id.adTitle).text = details.listingTitle
        // When shop is null neither reviewerName nor rateShopBannerImageView is assigned in this
        // bind.
        details.shop?.also {
            ViewCompat.requireViewById<AppCompatTextView>(view, R.id.reviewerName).text = it.title
            ViewCompat.requireViewById<AppCompatImageView>(view, R.id.rateShopBannerImageView).loadImageWithOptions(
                url = it.image,
                placeholder = R.drawable.img_avatar_default_user,
                transformation = CircleCrop()
            )
        }
    }
}
