/*
 * Wraps an upstream flow so that collecting it is routed through one of five collector classes,
 * chosen by mode. Each collect call builds a new wrapping collector from the downstream collector
 * and the stored source object, then collects upstream into it; nothing runs until collect is
 * called. The source must match the mode: a PostAdLocalDataSourceImpl for 0, a
 * PostListingRepositoryImpl for 1 to 3 and an AdResponse otherwise, or the cast throws
 * ClassCastException.
 */
package com.lorvotro.postlisting.data.datasource.local;

import com.lorvotro.core.common.data.category.CategoryCollectFlow;
import com.lorvotro.postlisting.data.repository.AttributeIdPairCollector;
import com.lorvotro.postlisting.data.repository.PostListingRepositoryImpl;
import com.lorvotro.postlisting.data.repository.StaticAttributeMapper;
import com.lorvotro.postlisting.data.repository.UserPostedAdDetailsMapper;
import com.lorvotro.postlisting.domain.entity.AdResponse;
import com.lorvotro.postlisting.presentation.post_ad.AdResponseCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlow implements Flow {
    // Selects which collector wraps the upstream flow.
    public final int mode;
    /**
     * Modes 2 and 3 cast this to CategoryCollectFlow, so for those modes it must be one.
     */
    public final Flow upstream;
    public final Object source;

    /**
     * Stores its arguments without checks; a source or upstream of the wrong type for the mode
     * fails only when collect runs.
     */
    public MappingFlow(Flow flow, Object obj, int mode) {
        this.mode = mode;
        this.upstream = flow;
        this.source = obj;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Kind 4 (a PostAdViewModel collector) is built nowhere in the sources and its collector
        // class is missing, so it has no case here.
        // Any mode other than 0 to 3 falls to the default case, which expects an AdResponse
        // source.
        switch (mode) {
            case 0:
                {
                    Object collect = this.upstream.collect(new OptionSourceAttributeMapCollector(flowCollector, (PostAdLocalDataSourceImpl) this.source), continuation);
                    // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends and
                    // resumes later; any other result means upstream finished, and it is replaced
                    // by Unit.INSTANCE. Every branch below does the same.
                    return collect != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collect;
                }
            case 1:
                {
                    Object collect = this.upstream.collect(new AttributeIdPairCollector(flowCollector, (PostListingRepositoryImpl) this.source), continuation);
                    return collect != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collect;
                }
            case 2:
                {
                    Object collect = ((CategoryCollectFlow) this.upstream)
                            .collect(new StaticAttributeMapper(flowCollector, (PostListingRepositoryImpl) this.source), continuation);
                    return collect != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collect;
                }
            case 3:
                {
                    Object collect = ((CategoryCollectFlow) this.upstream)
                            .collect(new UserPostedAdDetailsMapper(flowCollector, (PostListingRepositoryImpl) this.source), continuation);
                    return collect != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collect;
                }
            default:
                {
                    Object collect = this.upstream.collect(new AdResponseCollector(flowCollector, (AdResponse) this.source), continuation);
                    return collect != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : collect;
                }
        }
    }
}
