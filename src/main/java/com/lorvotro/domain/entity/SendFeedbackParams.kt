/*
 * Holds the values of one feedback submission; only email may be null.
 */
package com.lorvotro.domain.entity

data class SendFeedbackParams(
    val email: String?,
    val subject: String,
    val message: String,
    val deviceInfo: String,
    val mobile: String
)
