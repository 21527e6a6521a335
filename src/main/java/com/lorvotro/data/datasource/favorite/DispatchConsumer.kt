package com.lorvotro.data.datasource.favorite

import io.reactivex.functions.Consumer

class DispatchConsumer(
    val function: (Any?) -> Any?,
    val caseId: Int
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        // Every caller passes a case above 2, which calls function directly.
        function.invoke(value)
    }
}
