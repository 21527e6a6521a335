package com.lorvotro.presentation.ui.addetails.fragment.base.viewmodel

import io.reactivex.functions.Consumer

// Forwards every received value to the callback, whatever its type tag.
class CallbackConsumer<T>(
    private val callback: (T) -> Unit,
    private val type: Int
) : Consumer<T> {

    /**
     * Exceptions thrown by callback are not caught here; they reach whoever called accept.
     */
    override fun accept(t: T) {
        when (this.type) {
            0 -> callback(t)
            else -> callback(t)
        }
    }

}
