/*
 * Pairs a count with a message; ProductObject holds one for up and one for down.
 */
package com.lorvotro.domain.entity.cart

data class ActionLimitObject(
    var count: Int, var message: String
)
