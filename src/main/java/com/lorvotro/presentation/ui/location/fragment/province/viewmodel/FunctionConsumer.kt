package com.lorvotro.presentation.ui.location.fragment.province.viewmodel

import io.reactivex.functions.Consumer

class FunctionConsumer(private val handler: (Any) -> Unit, private val type: Int) :
    Consumer<Any> {
    /**
     * Types 0 and 1 route through a consume helper. Any other value calls handler directly.
     */
    override fun accept(t: Any) = when (type) {
        0 -> consumeFirst(handler, t)
        1 -> consumeSecond(handler, t)
        else -> { handler(t) }
    }
}

// Both consume helpers hand the value to the handler unchanged, as the other types do.
private fun consumeFirst(handler: (Any) -> Unit, t: Any) = handler(t)

private fun consumeSecond(handler: (Any) -> Unit, t: Any) = handler(t)
