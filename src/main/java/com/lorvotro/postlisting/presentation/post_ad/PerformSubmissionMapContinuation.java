package com.lorvotro.postlisting.presentation.post_ad;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class PerformSubmissionMapContinuation extends ContinuationImpl {
    private final AdResponseCollector owner;
    private Object collectedValue;
    private int label;
    private Object result;

    PerformSubmissionMapContinuation(AdResponseCollector owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption, so emit continues from its saved
        // label.
        label = label | Integer.MIN_VALUE;

        return owner.emit(null, this);
    }
}
