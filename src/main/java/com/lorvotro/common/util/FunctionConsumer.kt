/*
 * Adapts a Kotlin lambda to RxJava's Consumer, passing each emitted value straight to it.
 */
package com.lorvotro.common.util

import io.reactivex.functions.Consumer

class FunctionConsumer(private val function: (Any) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        function.invoke(t)
    }
}
