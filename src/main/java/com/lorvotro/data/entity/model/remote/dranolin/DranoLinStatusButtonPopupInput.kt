/*
 * One popup input; index defaults to 0 and required to false.
 */
package com.lorvotro.data.entity.model.remote.dranolin

data class DranoLinStatusButtonPopupInput(
    val id: String,
    val title: String,
    var index: Int = 0,
    var required: Boolean = false,
    var type: Int
)
