/*
 * Binds one consultant row of the shop details list: the name, a formatted listing count, a
 * circle-cropped avatar and a nested list of the consultant's locations. A tap anywhere on the row
 * pushes a ConsultantAction carrying the consultant onto visibilitySubject.
 */
package com.lorvotro.presentation.ui.shops.fragment.details.view.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import shop.viewholders.ConsultantAction
import com.lorvotro.domain.entity.shops.ConsultantObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.util.EpoxyItem

class ShopDetailsConsultantEpoxyItem(private val item: ConsultantObject) :
    EpoxyItem(item, R.layout.item_shop_details_consultant) {

    /** The consultant of the row, as the row's click listener hands it on. */
    val consultant get() = item

    private val adapterShopDetailsConsultantItemTitleTextView by bind<AppCompatTextView>(R.id.tvTitle)
    private val adapterShopDetailsConsultantItemAdsCountTextView by bind<AppCompatTextView>(R.id.tvAdsCount)
    private val adapterShopDetailsConsultantItemAvatarImageView by bind<AppCompatImageView>(R.id.ivAvatar)
    private val adapterShopDetailsConsultantItemLocationRecyclerView by bind<EpoxyRecyclerView>(R.id.rvLocations)

    override fun bindView(view: View) {
        adapterShopDetailsConsultantItemTitleTextView.text = item.name
        // The count is passed as a format argument to the string resource, so the resource decides
        // the wording and where the number goes.
        adapterShopDetailsConsultantItemAdsCountTextView.text = view.context.getString(
            R.string.shop_details_consultant_ads_count,
            item.listingsCount
        )
        adapterShopDetailsConsultantItemAvatarImageView.loadImageWithOptions(
            item.image,
            placeholder = R.drawable.ic_consultant_placeholder,
            transformation = CircleCrop()
        )

        // A null location list and an empty one both hide the nested list, so the row keeps no
        // blank area for it.
        if (item.locations.isNullOrEmpty()) {
            adapterShopDetailsConsultantItemLocationRecyclerView.setGone()
        } else {
            adapterShopDetailsConsultantItemLocationRecyclerView.setVisible()
            // SetupUserLocationsFunction builds the nested list's models from the locations each
            // time the row binds.
            adapterShopDetailsConsultantItemLocationRecyclerView.withModels {
                SetupUserLocationsFunction(item.locations).invoke(this)
            }
        }

        // This listener is set again on every bind and replaces any earlier listener on the view.
        view.setOnClickListener {
            visibilitySubject.onNext(ConsultantAction(item))
        }
    }
}
