/*
 * Adapts a Kotlin callback to an RxJava Consumer, so one class can serve several subscriptions,
 * each routed through its own forwarding helper.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import io.reactivex.functions.Consumer

/**
 * Hands each received value to [callback]; kinds 0 to 3 go through the view model's own consumer bodies.
 */
class FunctionConsumer(val callback: (Any?) -> Unit, val kind: Int) :
    Consumer<Any?> {
    override fun accept(o: Any?) {
        // kind is fixed at construction, so every call on one instance takes the same branch. Any
        // number outside 0 to 3 calls the callback directly.
        when (kind) {
            0 -> AdDetailsChildViewModelConsumers.forwardResult(callback, o)
            1 -> AdDetailsChildViewModelConsumers.forwardError(callback, o)
            2 -> {
                AdDetailsChildViewModelRateDialogRetryConsumers.forwardRetryResult(
                    callback,
                    o
                )
            }
            3 -> {
                AdDetailsChildViewModelRateDialogRetryConsumers.forwardRetryError(
                    callback,
                    o
                )
            }
            else -> callback(o)
        }
    }
}
