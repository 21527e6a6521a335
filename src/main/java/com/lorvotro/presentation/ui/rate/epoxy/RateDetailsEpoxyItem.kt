package com.lorvotro.presentation.ui.rate.epoxy

import android.view.View
import app.binding.ItemRowBinding
import com.bumptech.glide.load.resource.bitmap.h_2
import com.lorvotro.domain.entity.rate.RateDetailsObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.util.EpoxyItem

class RateDetailsEpoxyItem(item: RateDetailsObject) : EpoxyItem<RateDetailsObject>(item, R.layout.item_row) {

    val details: RateDetailsObject = item

    override fun bindView(view: View) {
        ItemRowBinding.bind(view).apply {
            question.text = details.question
            adTitle.text = details.listingTitle
            // With a null shop, reviewerName and the banner image are not set here and keep
            // whatever the view already held.
            details.shop?.also {
                reviewerName.text = it.title
                rateShopBannerImageView.loadImageWithOptions(
                    imageUrl = it.image,
                    placeholderImage = R.drawable.img_avatar_default_user,
                    transformation = h_2()
                )
            }
        }
    }
}
