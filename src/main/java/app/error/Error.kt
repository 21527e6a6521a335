/*
 * Error entry mapped by Gson, with an integer code and a message that may be null.
 */
package app.error

import com.google.gson.annotations.SerializedName

data class Error(@SerializedName("errorCode") val errorCode:Int,
                 @SerializedName("errorMessage") val errorMessage:String?)
