/*
 * Immutable button record: only id is required, and every other field, including the nested popup,
 * may be null.
 */
package com.lorvotro.domain.entity.dranolin

data class DranoLinStatusButtonObject(
    val id: String,
    val url: String?,
    val deepLink: String?,
    val title: String?,
    val icon: String?,
    val type: String?,
    val popup: DranoLinStatusButtonPopupObject?,
)
