/*
 * Converts a BumpItemObject into a ZaldeFenSingleOptionObject by copying its fields in order,
 * putting bumpType in the type slot and passing null where an icon would go.
 */
package com.lorvotro.domain.entity.zaldefen;

import kotlin.jvm.internal.Intrinsics;

public final class BumpItemObjectKt {
    public static final ZaldeFenSingleOptionObject toSingleOption(BumpItemObject bumpItemObject) {
        Intrinsics.checkNotNullParameter(bumpItemObject, "<this>");
        return new ZaldeFenSingleOptionObject(bumpItemObject.getId(), bumpItemObject.getTitle(), bumpItemObject.getDescription(), bumpItemObject.getPrice(), bumpItemObject.getAnalyticsKey(), bumpItemObject.getBumpType(), null, bumpItemObject.getDiscount(), bumpItemObject.getOldPrice());
    }
}
