/*
 * Adapts a one-argument Kotlin function to an RxJava Consumer: types 0 and 1 pass the function and
 * value to ShopsSerpViewModelLoadMoreConsumers helpers, and all other types call it directly.
 */
package com.lorvotro.presentation.ui.shops.fragment.serp.viewmodel

import io.reactivex.functions.Consumer

class Function1Consumer<T>(val function: Function1<T, Unit>, val type: Int) : Consumer<T> {
    override fun accept(t: T) {
        when (type) {
            0 -> ShopsSerpViewModelLoadMoreConsumers.`loadMore$lambda$0`(function, t)
            1 -> ShopsSerpViewModelLoadMoreConsumers.`loadMore$lambda$1`(function, t)
            2 -> function(t)
            3 -> function(t)
            4 -> function(t)
            else -> function(t)
        }
    }
}
