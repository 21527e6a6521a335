/*
 * Wraps a Kotlin function that takes a nullable value as an RxJava Consumer, so a lambda can be
 * passed wherever a Consumer is expected.
 */
package com.lorvotro.presentation.ui.filter.fragment.viewmodel

import io.reactivex.functions.Consumer

class FunctionConsumer(private val function: (Any?) -> Unit, private val type: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        // Every branch, including else for values outside 0 to 16, makes the same call, so type
        // never changes what accept does.
        when (type) {
            0 -> function(t)
            1 -> function(t)
            2 -> function(t)
            3 -> function(t)
            4 -> function(t)
            5 -> function(t)
            6 -> function(t)
            7 -> function(t)
            8 -> function(t)
            9 -> function(t)
            10 -> function(t)
            11 -> function(t)
            12 -> function(t)
            13 -> function(t)
            14 -> function(t)
            15 -> function(t)
            16 -> function(t)
            else -> function(t)
        }
    }
}
