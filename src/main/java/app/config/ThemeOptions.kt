package app.config

import J0.c
import com.lorvotro.core.common.data.network.response.SecureBadge

/**
 * All fields have defaults, so ThemeOptions() has null badge and style and isDefaultThemeOptions
 * false.
 */
data class ThemeOptions(
    @c("secureBadge")
    val secureBadge: SecureBadge? = null,
    @c("nativeAdBadge")
    val nativeAdBadge: NativeAd? = null,
    @c("nativeAdStyle")
    val nativeAdStyle: NativeAdStyle? = null,
    @c("isDefaultThemeOptions")
    val isDefaultThemeOptions: Boolean = false
) {
    companion object
}
