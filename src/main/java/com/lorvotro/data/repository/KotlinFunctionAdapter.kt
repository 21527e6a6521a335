/*
 * Wraps a Kotlin function value so it can be passed where RxJava expects a BiFunction or a
 * Function6. Each apply casts the stored function to the matching arity and calls it.
 */
package com.lorvotro.data.repository

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function6

class KotlinFunctionAdapter: BiFunction<Any, Any, Any>, Function6<Any, Any, Any, Any, Any, Any, Any> {
    val function: Function<*>

    constructor(function: Function<*>) {
        this.function = function
    }

    override fun apply(p1: Any, p2: Any): Any {
        // The result is cast to List, so a two-argument function that returns anything else throws
        // ClassCastException.
        return (function as Function2<Any, Any, Any>)(p1, p2) as List<*>
        
    }

    override fun apply(p1: Any, p2: Any, p3: Any, p4: Any, p5: Any, p6: Any): Any {
        return (function as kotlin.Function6<Any, Any, Any, Any, Any, Any, Any>)(p1, p2, p3, p4, p5, p6)
        
    }


}
