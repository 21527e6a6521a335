/*
 * Pairs a listing id with a single AdDeleteAnswerObject, with no other data.
 */
package com.lorvotro.domain.entity

data class AdDeleteRequestObject(
    val listingId: Long,
    val answerObject: AdDeleteAnswerObject
)
