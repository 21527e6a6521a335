/*
 * Holds the payment link, a mutable string that cannot be null.
 */
package com.lorvotro.data.entity.model.remote.dranolin

data class DranoLinPayData(
    var link: String
)
