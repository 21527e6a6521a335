/*
 * Holds a car verification's non-null success flag and message.
 */
package com.lorvotro.domain.entity.myad

data class MyAdCarVerificationObject(
    val success: Boolean,
    val message: String
)
