/*
 * Shows the title row above the shop's consultant list by copying the title object's shopTitle
 * into the row's single text view each time the row is bound.
 */
package com.lorvotro.presentation.ui.shops.fragment.details.view.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lorvotro.domain.entity.shops.ShopConsultantTitleObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem

class ConsultantListTitleItem(private val item: ShopConsultantTitleObject) :
    EpoxyItem(item, R.layout.item_shop_details_title_info) {

    /**
     * Resolved from the bound view through bind, and read here only inside bindView.
     */
    private val adapterShopDetailsConsultantListTitleTextView by bind<AppCompatTextView>(R.id.tvConsultantListTitle)

    override fun bindView(view: View) {
        adapterShopDetailsConsultantListTitleTextView.text = item.shopTitle
    }
}
