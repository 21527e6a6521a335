/*
 * Pairs a success flag with the feedback data it carries.
 */
package com.lorvotro.domain.entity.support

data class FeedbackFormObject(
    val success: Boolean,
    val feedbackData: FeedbackDataObject
)
