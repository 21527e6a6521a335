/*
 * Error body pairing the error entry with an order id that may be null.
 */
package app.error

import com.google.gson.annotations.SerializedName

data class PaymentErrorModel (@SerializedName("error") val error: Error,
                              @SerializedName("orderId") val orderId:String?)
