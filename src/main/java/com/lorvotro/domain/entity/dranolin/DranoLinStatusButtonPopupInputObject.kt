/*
 * Popup input record where index defaults to 0, required to false, and type must be supplied.
 */
package com.lorvotro.domain.entity.dranolin

data class DranoLinStatusButtonPopupInputObject(
    val id: String,
    val title: String,
    var index: Int = 0,
    var required: Boolean = false,
    var type: Int
)
