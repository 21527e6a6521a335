/*
 * Holds a phone number, email address and international telephone string as one immutable value.
 */
package com.lorvotro.domain.entity

data class ContactObject(
    val phone: String,
    val email: String,
    val internationalTel: String
)
