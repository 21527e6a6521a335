/*
 * Wraps a Kotlin lambda as an RxJava Consumer that calls it for each value.
 */
package com.lorvotro.presentation.ui.main.viewmodel

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) = function.invoke(t)
}
