/*
 * Holds the single resume identifier carried by an info content action.
 */
package com.lorvotro.data.entity.model.remote.common

data class ActionData(
    val resumeId: Long,
)
