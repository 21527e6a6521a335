/*
 * Geographic result parsed by Gson: nullable province, city and district Long values, a list of
 * district suggestion ints, a nested CompactAddress and a snapshot URL.
 */
package com.lorvotro.data.entity.model.remote

import com.google.gson.annotations.SerializedName

@Deprecated(
    message = "This class is deprecated and will be removed in the future. " +
            "Use om.lorvotro.core.common.domain.entity.GeoResponse instead.",
    replaceWith = ReplaceWith("GeoResponse", "om.lorvotro.core.common.domain.entity.GeoResponse")
)
/**
 * address refers to this package's deprecated CompactAddress, not the core one.
 */
data class GeoResponse(
    @SerializedName("province") val province: Long?,
    @SerializedName("city") val city: Long?,
    @SerializedName("district") val district: Long?,
    @SerializedName("districtSuggests") val districtSuggests: List<Int>,
    @SerializedName("address") var address: CompactAddress?,
    @SerializedName("snapshotUrl") var snapshotUrl: String?
)
