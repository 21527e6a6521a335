package com.lorvotro.presentation.ui.category.level3.viewmodel

import io.reactivex.functions.Consumer

/**
 * Rx [Consumer] that forwards every value to [function]; [index] tells the subscriptions sharing this class apart.
 */
class Function1Consumer(val function: (Any?) -> Any?, val index: Int) : Consumer<Any?> {

    /**
     * The result of function is dropped, since Consumer.accept returns nothing.
     */
    override fun accept(value: Any?) {
        function(value)
    }
}
