/*
 * Popup with optional action, title and inputs; description and icon cannot be null.
 */
package com.lorvotro.data.entity.model.remote.dranolin

data class DranoLinStatusButtonPopup(
    val action: String?,
    val inputs: List<DranoLinStatusButtonPopupInput>?,
    val title: String?,
    val description: String,
    val icon: String
)
