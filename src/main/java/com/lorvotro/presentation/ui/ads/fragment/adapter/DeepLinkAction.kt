package com.lorvotro.presentation.ui.ads.fragment.adapter

import com.lorvotro.domain.entity.ad.HorizontalAdsObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * Click on a listing rail's button: the rail whose buttonLink (filter, shop or web page) the home screen opens.
 */
class DeepLinkAction : AdapterItem {

    var ad: HorizontalAdsObject? = null

    override fun getType(): ActionType = ActionType.DEEP_LINK
}
