/*
 * Implements an RxJava subscribe action that ends at once with a given throwable. When subscribed,
 * it sends the stored throwable to the subscriber through onError and never emits items.
 */
package com.lorvotro.mobile.network;

import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;

import rx.Observable;
import rx.Subscriber;

public final class OnSubscribeThrow<T> implements Observable.OnSubscribe {
    public static final Logger logger = LoggerFactory.getLogger(OnSubscribeThrow.class);

    /**
     * Bridge for the raw interface method; an argument that is not a Subscriber fails with
     * ClassCastException.
     */
    @Override
    public final void call(Object o) {
        call((Subscriber) o);
    }

    /**
     * Set once at construction and passed as is to every subscriber.
     */
    private final Throwable exception;

    OnSubscribeThrow(Throwable exception) {
        this.exception = exception;
    }

    public final void call(Subscriber<? super T> child) {
        try {
            // Anything onError throws is logged and not rethrown, so it never reaches the
            // subscribing code.
            child.onError(exception);
        } catch (Throwable e) {
            logger.error("An Exception happened while calling on error", e);
        }
    }
}
