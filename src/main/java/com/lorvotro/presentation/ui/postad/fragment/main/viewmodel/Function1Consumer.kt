/*
 * Adapts a one-argument Kotlin function into an RxJava Consumer so it can be handed to subscribe.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import io.reactivex.functions.Consumer

class Function1Consumer(
        val function: Function1<Any?, Unit>,
        val kind: Int
) : Consumer<Any?>{
    override fun accept(t: Any?) {
        // Kinds 0 to 3 go through ObserveCategoryHandlers; any other kind calls the function
        // directly.
        when(kind){
            0 -> ObserveCategoryHandlers.consumeWithFunctionTwo(function, t)
            1 -> ObserveCategoryHandlers.consumeWithFunctionThree(function, t)
            2 -> ObserveCategoryHandlers.consumeWithFunctionFour(function, t)
            3 -> ObserveCategoryHandlers.consumeWithFunctionFive(function, t)
            else -> function.invoke(t)
        }
    }
}
