/*
 * Error body that ErrorMapper reads from HTTP failures; its nullable token and image pass into
 * ErrorThrowable.
 */
package app.error

import com.google.gson.annotations.SerializedName

data class ErrorModel(@SerializedName("error") val error: Error,
                      @SerializedName("token") val token:String?,
                      @SerializedName("image") val image:String?)
