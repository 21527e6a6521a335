/*
 * Adapts a Kotlin lambda into an RxJava Function by passing each argument to the lambda and
 * returning its result unchanged.
 */
package com.lorvotro.data.datasource.config

import io.reactivex.functions.Function

class LambdaFunction(val function: (t: Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? = function(t)
}
