package com.lorvotro.data.repository

import com.microsoft.clarity.cz.NullSafeText
import com.lorvotro.data.entity.model.remote.ad.MarketingBanner
import com.lorvotro.domain.entity.MarketingBannerObject

/**
 * A null banner still yields an object, with every field passed through NullSafeText.emptyIfNull as null.
 */
internal object MarketingBannerMapper : (MarketingBanner) -> MarketingBannerObject {
    override fun invoke(it: MarketingBanner) =
        MarketingBannerObject(
            NullSafeText.emptyIfNull(it.banner?.title),
            NullSafeText.emptyIfNull(it.banner?.banner),
            NullSafeText.emptyIfNull(it.banner?.url),
            NullSafeText.emptyIfNull(it.banner?.id)
        )
}
