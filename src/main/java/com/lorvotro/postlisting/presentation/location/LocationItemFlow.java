/*
 * Adapts an upstream flow so that each collection passes its values through a wrapping collector
 * that also holds one LocationItem. The flow keeps no state between collections, and every collect
 * call starts a new upstream collection.
 */
package com.lorvotro.postlisting.presentation.location;

import com.lorvotro.postlisting.api.model.LocationItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Wraps each downstream collector around the same item before collecting upstream: kind 0 uses
 * ChildMappingCollector (districts), any other value ItemMappingCollector (cities).
 */
public final class LocationItemFlow implements Flow {
    // Selects which collector wraps the downstream collector.
    public final int kind;
    public final LocationItem item;
    public final Flow upstream;

    public LocationItemFlow(Flow flow, LocationItem locationItem, int i) {
        this.kind = i;
        this.upstream = flow;
        this.item = locationItem;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Object collect = this.upstream.collect(new ChildMappingCollector(flowCollector, this.item), continuation);
                // COROUTINE_SUSPENDED is passed back untouched so the caller suspends; any other
                // completion value is replaced by Unit, so callers only ever see the marker or
                // Unit.
                if (collect != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    collect = Unit.INSTANCE;
                }
                return collect;
            default:
                // Same suspension handling as case 0; only the wrapping collector differs.
                Object collect2 = this.upstream.collect(new ItemMappingCollector(flowCollector, this.item), continuation);
                if (collect2 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    collect2 = Unit.INSTANCE;
                }
                return collect2;
        }
    }
}
