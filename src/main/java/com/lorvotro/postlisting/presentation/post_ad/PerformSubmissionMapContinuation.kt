/*
 * Holds the state of a suspended emit on AdResponseCollector. When resumed, it stores the result,
 * marks its label and calls the owner's emit again with itself.
 */
package com.lorvotro.postlisting.presentation.post_ad

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PerformSubmissionMapContinuation(
    private val owner: AdResponseCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    private var collectedValue: Any? = null
    private var label = 0
    private var result: Result<Any?>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit and keeps the low bits, so a label of 2 becomes -2147483646.
        label = label or Int.MIN_VALUE

        return owner.emit(null, this)
    }
}
