/*
 * Serializable value with an optional icon, title and integer percent, each of which may be null.
 */
package com.lorvotro.domain.entity.chat

import java.io.Serializable

data class DranoLinInfoObject(
    val icon: String?,
    val title: String?,
    val percent: Int?
) : Serializable
