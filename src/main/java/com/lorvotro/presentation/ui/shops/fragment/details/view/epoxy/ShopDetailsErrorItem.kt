/*
 * Draws the error row of the shop details list. It shows its layout as it is and fills nothing
 * from the error object.
 */
package com.lorvotro.presentation.ui.shops.fragment.details.view.epoxy

import android.view.View
import com.lorvotro.domain.entity.shops.ShopDetailsErrorObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem

class ShopDetailsErrorItem(item: ShopDetailsErrorObject) :
    EpoxyItem(item, R.layout.item_shop_details_error) {

    override fun bindView(view: View) {}
}
