/*
 * Converts a ZaldeFenOptionObject into a ZaldeFenSingleOptionObject, copying the descriptive
 * fields through the constructor.
 */
package com.lorvotro.domain.entity.zaldefen;

import kotlin.jvm.internal.Intrinsics;

public final class ZaldeFenOptionObjectKt {
    public static final ZaldeFenSingleOptionObject toSingleOption(ZaldeFenOptionObject zaldeFenOptionObject) {
        Intrinsics.checkNotNullParameter(zaldeFenOptionObject, "<this>");
        ZaldeFenSingleOptionObject zaldeFenSingleOptionObject = new ZaldeFenSingleOptionObject(zaldeFenOptionObject.getId(), zaldeFenOptionObject.getTitle(), zaldeFenOptionObject.getDescription(), zaldeFenOptionObject.getPrice(), zaldeFenOptionObject.getAnalyticsKey(), zaldeFenOptionObject.getType(), zaldeFenOptionObject.getIcon(), zaldeFenOptionObject.getDiscount(), zaldeFenOptionObject.getOldPrice());
        // Selection state, owning item id and the parent-interactive flag are not constructor
        // arguments, so they are copied through setters after construction; dropping any line
        // would leave the new object's default.
        zaldeFenSingleOptionObject.setSelected(zaldeFenOptionObject.getSelected());
        zaldeFenSingleOptionObject.setZaldeFenId(zaldeFenOptionObject.getZaldeFenId());
        zaldeFenSingleOptionObject.setParentInterActive(zaldeFenOptionObject.isParentInteractive());
        return zaldeFenSingleOptionObject;
    }
}
