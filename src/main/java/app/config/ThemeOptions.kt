/*
 * Gson-mapped theme options whose fields all have defaults, so ThemeOptions() gives null badges
 * and style with isDefaultThemeOptions false.
 */
package app.config

import com.google.gson.annotations.SerializedName
import com.lorvotro.core.common.data.network.response.SecureBadge

data class ThemeOptions(
    @SerializedName("secureBadge")
    val secureBadge: SecureBadge? = null,
    @SerializedName("nativeAdBadge")
    val nativeAdBadge: NativeAd? = null,
    @SerializedName("nativeAdStyle")
    val nativeAdStyle: NativeAdStyle? = null,
    @SerializedName("isDefaultThemeOptions")
    val isDefaultThemeOptions: Boolean = false
) {
    /**
     * The empty companion lets extensions be declared on ThemeOptions.Companion.
     */
    companion object
}
