/*
 * Nullable, mutable delivery slot: an id with time and date strings.
 */
package com.lorvotro.data.entity.model.remote.dranolin

data class DeliveryTime(
    var id: Long?,
    var time: String?,
    var date: String?
)
