/*
 * Holds contact details, mapping the tel, email and internationalTel JSON keys to three non-null
 * strings.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class Contact(
    @SerializedName("tel") val phone: String,
    @SerializedName("email") val email: String,
    @SerializedName("internationalTel") val internationalTel: String,
)
