/*
 * Holds the province, city and district ids for a place, plus suggested district ids, an optional
 * compact address and a snapshot URL.
 */
package geo

import com.google.gson.annotations.SerializedName

data class GeoResponse(
    @SerializedName("province")
    val province: Long?,
    @SerializedName("city")
    val city: Long?,
    @SerializedName("district")
    val district: Long?,
    @SerializedName("districtSuggests")
    private val districtSuggests: List<Int>,
    @SerializedName("address")
    private var address: CompactAddress?,
    @SerializedName("snapshotUrl")
    private var snapshotUrl: String?,
)
