/*
 * Holds one answer choice with its display text and an analytics key.
 */
package com.lorvotro.data.entity.model.remote.myad

data class DeleteReasonAnswer(
    val id: Long,
    val value: String,
    val analyticsKey: String
)
