/*
 * Pairs a question text with its list of answer options.
 */
package com.lorvotro.domain.entity

data class AdDeleteReasonsObject(
    val question: String,
    val answers: List<AdDeleteAnswerObject>
)
