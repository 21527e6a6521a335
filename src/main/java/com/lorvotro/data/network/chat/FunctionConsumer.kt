/*
 * Adapts a Kotlin function to an RxJava Consumer; every index branch calls handler with the value,
 * so each value reaches handler whatever index holds.
 */
package com.lorvotro.data.network.chat

import io.reactivex.functions.Consumer

class FunctionConsumer(
        val handler: (Any?) -> Unit,
        val index: Int) : Consumer<Any?> {

    override fun accept(t: Any?) {
        when (index) {
            3 -> handler(t)
            2 -> handler(t)
            1 -> handler(t)
            0 -> handler(t)
            else -> handler(t)
        }
    }

}
