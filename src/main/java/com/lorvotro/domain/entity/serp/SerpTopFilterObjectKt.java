/*
 * Duplicates a SerpNormalFilterItemObject by passing all six of its current getter values back to
 * its member copy, after rejecting a null receiver.
 */
package com.lorvotro.domain.entity.serp;

import kotlin.jvm.internal.Intrinsics;

public final class SerpTopFilterObjectKt {
    public static final SerpNormalFilterItemObject copy(SerpNormalFilterItemObject $this$copy) {
        Intrinsics.checkNotNullParameter((Object)$this$copy, (String)"$this$copy");
        return $this$copy.copy($this$copy.getId(), $this$copy.getTitle(), $this$copy.getAnalyticsKey(), $this$copy.getPopupTitle(), $this$copy.getAttributes(), $this$copy.getType());
    }
}
