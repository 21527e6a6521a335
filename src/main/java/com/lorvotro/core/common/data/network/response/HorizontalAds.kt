package com.lorvotro.core.common.data.network.response

/**
 * buttonLink and listings are mutable; listings may be null as well as empty.
 */
data class HorizontalAds(
    @J0.c("title") val title: String?,
    @J0.c("icon") val icon: String?,
    @J0.c("buttonTitle") val buttonTitle: String?,
    @J0.c("buttonLink") var buttonLink: String?,
    @J0.c("listings") var listings: List<Ad>?
) : GenericType
