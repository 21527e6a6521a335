/*
 * Wraps one nullable description string; equality and copy come from the data class.
 */
package com.lorvotro.data.entity.model.remote.cart

data class CashOnDelivery(var description: String?)
