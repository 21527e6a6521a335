/*
 * Holds nullable score bounds and question; Serializable for Java serialization.
 */
package com.lorvotro.data.entity.model.remote

import java.io.Serializable

data class Nps(
    val maxScore: Int?,
    val minScore: Int?,
    val question: String?
) : Serializable
