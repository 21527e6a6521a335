/*
 * Pairs an optional id with time and date strings; every field is nullable.
 */
package com.lorvotro.data.entity.model.remote.cart

data class DeliveryTime(
        var id: Long?,
        var time: String?,
        var date: String?
)
