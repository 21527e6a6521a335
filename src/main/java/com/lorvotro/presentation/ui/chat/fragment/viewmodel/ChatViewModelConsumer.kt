/*
 * Consumer that passes each received value, null included, to function; every kind makes the same
 * call.
 */
package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import io.reactivex.functions.Consumer

class ChatViewModelConsumer(private val function: (Any?) -> Unit, private val kind: Int): Consumer<Any?> {
    override fun accept(t: Any?) {
        when(kind) {
            0 -> function(t)
            1 -> function(t)
            else -> function(t)
        }
    }
}
