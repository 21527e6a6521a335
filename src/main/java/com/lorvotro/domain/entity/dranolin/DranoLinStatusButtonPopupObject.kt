/*
 * Holds a status button's popup data, all nullable, including its list of inputs.
 */
package com.lorvotro.domain.entity.dranolin

data class DranoLinStatusButtonPopupObject(
    val action: String?,
    val inputs: List<DranoLinStatusButtonPopupInputObject>?,
    val title: String?,
    val description: String?,
    val icon: String?
)
