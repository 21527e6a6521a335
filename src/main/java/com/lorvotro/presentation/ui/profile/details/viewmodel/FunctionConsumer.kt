package com.lorvotro.presentation.ui.profile.details.viewmodel

import io.reactivex.functions.Consumer

// Every kind forwards the value to the same action.
class FunctionConsumer<T>(
    val action: (t: T) -> Unit,
    val kind: Int
) : Consumer<T> {
    /**
     * Lets a Kotlin lambda serve as an RxJava Consumer, and exceptions from action propagate.
     */
    override fun accept(t: T) {
        action(t)
    }

}
