/*
 * Contact details where the JSON key tel fills phone; all three fields are non-null strings.
 */
package com.lorvotro.data.entity.model.remote.staticdata

import com.google.gson.annotations.SerializedName

data class Contact(@SerializedName("tel") val phone: String,
                   val email: String,
                   val internationalTel: String)
