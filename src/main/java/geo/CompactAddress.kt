/*
 * Carries a nullable address line, plaque and postal code as Gson-mapped JSON fields.
 */
package geo

import com.google.gson.annotations.SerializedName

data class CompactAddress(
    @SerializedName("address")
    private var address: String?,
    @SerializedName("plaque")
    private var plaque: String?,
    @SerializedName("postalCode")
    private var postalCode: String?,
)
