package hits;

import tracker.TrackingRequest;

/** A builder of one kind of tracking hit, made from the factory that holds the base hit. */
public abstract class BaseHitBuilder {

    public final Object factory;

    protected BaseHitBuilder(Object factory) {
        this.factory = factory;
    }

    public abstract TrackingRequest build();
}
