/*
 * Wraps a nullable list of NativeAdItem entries as one GenericType value.
 */
package com.lorvotro.data.entity.model.remote.ad

import com.lorvotro.core.common.data.network.response.GenericType

data class GenericNativeAd(var data: List<NativeAdItem>?) : GenericType
