package com.lorvotro.data.entity.model.remote.staticdata.config

import com.microsoft.clarity.W3.b

/**
 * phone is annotated with "tel", while email and internationalTel carry no annotation.
 */
data class Contact(
    @b("tel") val phone: String,
    val email: String,
    val internationalTel: String
)
