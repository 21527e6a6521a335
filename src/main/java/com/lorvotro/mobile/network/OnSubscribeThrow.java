package com.lorvotro.mobile.network;

import com.bumptech.glide.load.c.a.b_2;
import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;

import rx.p;

public final class OnSubscribeThrow<T> implements b_2 {
    public static final Logger logger = LoggerFactory.getLogger(OnSubscribeThrow.class);

    /**
     * Bridge for the raw interface method; an argument that is not a p fails with
     * ClassCastException.
     */
    @Override
    public final void call(Object o) {
        call((p) o);
    }

    private final Throwable exception;

    OnSubscribeThrow(Throwable exception) {
        this.exception = exception;
    }

    public final void call(p<? super T> child) {
        // An exception thrown by onError is logged and swallowed, never rethrown.
        try {
            child.onError(exception);
        } catch (Throwable e) {
            logger.error("An Exception happened while calling on error", e);
        }
    }
}
