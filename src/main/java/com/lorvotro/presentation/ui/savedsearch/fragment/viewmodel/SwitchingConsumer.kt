package com.lorvotro.presentation.ui.savedsearch.fragment.viewmodel

import io.reactivex.functions.Consumer

// Rx consumer that forwards each item to a Kotlin function; the type tells the call sites apart.
class SwitchingConsumer<T>(private val handler: (T) -> Unit, private val type: Int) : Consumer<T> {
    override fun accept(t: T) {
        // Every branch, including else, calls the handler, so any type value forwards the item
        // unchanged.
        when (type) {
            0 -> handler(t)
            1 -> handler(t)
            2 -> handler(t)
            3 -> handler(t)
            4 -> handler(t)
            5 -> handler(t)
            6 -> handler(t)
            else -> handler(t)
        }
    }
}
