/*
 * Adapts a two-argument Kotlin function into an RxJava BiConsumer, passing both values through
 * unchanged.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import io.reactivex.functions.BiConsumer

class Function2BiConsumer(
        val function: Function2<Any?, Any?, Unit>
) : BiConsumer<Any?, Any?>{
    override fun accept(t1: Any?, t2: Any?) {
        function.invoke(t1, t2)
    }
}
