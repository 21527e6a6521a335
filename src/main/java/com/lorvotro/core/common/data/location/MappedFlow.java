/*
 * Wraps an upstream flow and wraps the downstream collector, on each collect, in one of eight
 * mapping collectors chosen by id. It then hands that collector to the upstream's collect together
 * with the same continuation. Values travel from the upstream, through the mapping collector, to
 * the caller's collector. If the upstream suspends, the COROUTINE_SUSPENDED marker is passed back
 * so the caller can resume later; otherwise collection finished at once and Unit is returned.
 */
package com.lorvotro.core.common.data.location;

import com.lorvotro.core.common.data.category.CategoryCollectFlow;
import com.lorvotro.core.common.data.user.UserModelMapper;
import com.lorvotro.postlisting.data.repository.AttributesWithOptionsMapper;
import com.lorvotro.postlisting.data.repository.FormGroupMapper;
import com.lorvotro.postlisting.data.repository.StaticAttributeDomainMapper;
import com.lorvotro.postlisting.data.repository.VirtualAttributeMapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

// Collects the upstream flow through a mapping collector; id selects which one.
public final class MappedFlow implements Flow {
    /**
     * Values 0 to 6 pick a named collector, and any other value, negatives included, gets the
     * VirtualAttributeMapper.
     */
    public final int id;
    /**
     * Its runtime type must match id: 4 and 6 take any flow (the post-listing MappingFlow), all
     * others cast it to CategoryCollectFlow, otherwise collect throws ClassCastException.
     */
    public final Flow upstream;

    /**
     * Stores both values without checking them, so a mismatch between id and the upstream's type
     * shows up only when collect runs.
     */
    public MappedFlow(Flow flow, int i) {
        id = i;
        upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // A new mapping collector is created for each collect call, so state it holds lasts only
        // for that collection.
        switch (id) {
            case 0:
                {
                    // The cast runs before any value flows. A wrong upstream type throws
                    // ClassCastException at once, before the upstream's collect starts.
                    Object result = ((CategoryCollectFlow) upstream)
                            .collect(new ProvinceMappingCollector(collector), continuation);
                    // If the upstream returns the suspension marker, it is returned unchanged. Any
                    // other return value is replaced by Unit.INSTANCE, so the caller never sees
                    // the upstream's own completion value.
                    return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
                }
            case 1:
                {
                    Object result = ((CategoryCollectFlow) upstream)
                            .collect(new CityMappingCollector(collector), continuation);
                    return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
                }
            case 2:
                {
                    Object result = ((CategoryCollectFlow) upstream)
                            .collect(new DistrictMappingCollector(collector), continuation);
                    return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
                }
            case 3:
                {
                    Object result = ((CategoryCollectFlow) upstream)
                            .collect(new UserModelMapper(collector), continuation);
                    return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
                }
            case 4:
                {
                    // Case 4 makes no cast, so any Flow implementation works as upstream here.
                    Object result = upstream
                            .collect(new AttributesWithOptionsMapper(collector), continuation);
                    return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
                }
            case 5:
                {
                    Object result = ((CategoryCollectFlow) upstream)
                            .collect(new FormGroupMapper(collector), continuation);
                    return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
                }
            case 6:
                {
                    // Case 6 also makes no cast, like case 4.
                    Object result = upstream
                            .collect(new StaticAttributeDomainMapper(collector), continuation);
                    return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
                }
            default:
                {
                    // The default branch covers every id outside 0 to 6 and casts to
                    // CategoryCollectFlow, like cases 0 to 3 and 5.
                    Object result = ((CategoryCollectFlow) upstream)
                            .collect(new VirtualAttributeMapper(collector), continuation);
                    return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
                }
        }
    }
}
