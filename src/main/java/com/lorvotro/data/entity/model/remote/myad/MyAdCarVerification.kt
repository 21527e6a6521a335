/*
 * Carries a success flag and message from a verification response.
 */
package com.lorvotro.data.entity.model.remote.myad

data class MyAdCarVerification(
    val success: Boolean,
    val message: String
)
