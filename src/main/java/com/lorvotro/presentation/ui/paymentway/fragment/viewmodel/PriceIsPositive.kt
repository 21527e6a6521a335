/*
 * Predicate that accepts only strictly positive prices, so zero and negatives fail.
 */
package com.lorvotro.presentation.ui.paymentway.fragment.viewmodel

object PriceIsPositive : (Long) -> Boolean {

    override fun invoke(price: Long): Boolean {
        return price > 0
    }

}
