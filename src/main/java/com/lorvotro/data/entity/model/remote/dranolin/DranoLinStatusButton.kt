/*
 * Status button with url, deepLink, title, icon, type and an optional popup; only id is non-null.
 */
package com.lorvotro.data.entity.model.remote.dranolin

data class DranoLinStatusButton(
    val id: String,
    val url: String?,
    val deepLink: String?,
    val title: String?,
    val icon: String?,
    val type: String?,
    val popup: DranoLinStatusButtonPopup?
)
