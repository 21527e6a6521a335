/*
 * Holds the question paired with the answer list in Delete.Reasons.
 */
package com.lorvotro.data.entity.model.remote.myad

data class DeleteReasonQuestion(
    val id: Long,
    val value: String
)
