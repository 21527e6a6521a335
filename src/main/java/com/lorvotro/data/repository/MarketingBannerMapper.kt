package com.lorvotro.data.repository

import com.microsoft.clarity.cz.a
import com.lorvotro.data.entity.model.remote.ad.MarketingBanner
import com.lorvotro.domain.entity.MarketingBannerObject

/**
 * A null banner still yields an object, with every field passed through a.m as null.
 */
internal object MarketingBannerMapper : (MarketingBanner) -> MarketingBannerObject {
    override fun invoke(it: MarketingBanner) =
        MarketingBannerObject(
            a.m(it.banner?.title),
            a.m(it.banner?.banner),
            a.m(it.banner?.url),
            a.m(it.banner?.id)
        )
}
