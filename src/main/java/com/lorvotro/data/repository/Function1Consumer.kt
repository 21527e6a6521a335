/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer, so a plain function can be passed
 * where the library expects a Consumer.
 */
package com.lorvotro.data.repository

import io.reactivex.functions.Consumer

class Function1Consumer(
    private val function: Function1<Any?, *>,
    private val caseIndex: Int
) : Consumer<Any?> {
    override fun accept(p1: Any?) {
        // Every branch, else included, calls function with p1 and drops its result, so the
        // consumer behaves the same for any caseIndex.
        when(caseIndex) {
            0 -> {
                function.invoke(p1)
            }
            1 -> {
                function.invoke(p1)
            }
            2 -> {
                function.invoke(p1)
            }
            3 -> {
                function.invoke(p1)
            }
            else -> {
                function.invoke(p1)
            }
        }
    }
}
