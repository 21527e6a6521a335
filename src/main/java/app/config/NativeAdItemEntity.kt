/*
 * Pairs a serpIndex with an optional NativeAdEntity, as read from JSON.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class NativeAdItemEntity(
    @SerializedName("serpIndex") val serpIndex: Int,
    @SerializedName("nativeAdEntity") val nativeAdEntity: NativeAdEntity?
)
