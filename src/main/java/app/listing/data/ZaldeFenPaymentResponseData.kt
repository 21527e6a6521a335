/*
 * Holds a payment response as parsed by Gson and maps it to ZaldeFenPaymentResponse, passing most
 * fields through unchanged.
 */
package app.listing.data

import app.promotion.ZaldeFenPaymentResponse
import com.google.gson.annotations.SerializedName
import com.lorvotro.core.common.data.network.response.ContactSupport
import com.lorvotro.core.common.data.network.response.PaymentModalDetail

data class ZaldeFenPaymentResponseData(
    @SerializedName("message") private val message: String?,
    @SerializedName("url") private var url: String?,
    @SerializedName("success") private val success: Boolean?,
    @SerializedName("packageId") private val packageId: Long?,
    @SerializedName("token") private val token: String?,
    @SerializedName("type") private val type: String?,
    @SerializedName("contact-support") private val contactSupport: ContactSupport?,
    @SerializedName("modal") private val modal: PaymentModalDetail?,
    @SerializedName("orderId") private val orderId: Long?
) {
    /**
     * Every field may be absent from the JSON, so the domain object can receive nulls as they are.
     * Only modal is converted, through mapToDomain, and it stays null when missing.
     */
    fun toDomain(): ZaldeFenPaymentResponse {
        return ZaldeFenPaymentResponse(
            message,
            url,
            success,
            packageId,
            token,
            type,
            modal?.mapToDomain(),
            orderId
        )
    }
}
