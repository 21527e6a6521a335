package com.lorvotro.mobile.feature.allShops

import com.lorvotro.mobile.feature.details.actions.Action
import com.lorvotro.mobile.feature.details.actions.ActionType

/** A shop row of the all-shops list was tapped (see AllShopsFragment), a shop click. */
class ShopClickEvent(private val shop: ShopModel) : Action {
    override fun getType() = ActionType.SERP_SHOP_CLICKED

    /** The address of the shop's page. */
    fun url(): String = shop.url()
}
