/*
 * Wraps a Kotlin lambda as an RxJava Consumer that hands each item to it.
 */
package com.lorvotro.presentation.ui.serp.fragment.viewmodel

import io.reactivex.functions.Consumer

class FunctionConsumer(
    private val function: (t: Any) -> Unit
) : Consumer<Any> {

    override fun accept(t: Any) {
        function.invoke(t)
    }

}
