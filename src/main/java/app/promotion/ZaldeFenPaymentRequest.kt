/*
 * Payment request carrying a mutable list of Long ids and a required flavor; the other fields are
 * nullable, and only couponCode has a default.
 */
package app.promotion

data class ZaldeFenPaymentRequest(
    val zaldeFenIds: ArrayList<Long>,
    val couponCode: String = "",
    val bumpItemId: Int?,
    val mandatoryId: Long?,
    val callbackParam: String?,
    val externalServicesVersionCode: Long?,
    val externalServicesVersionName: String?,
    val flavor: String
)
