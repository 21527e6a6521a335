/*
 * Derives a new AttributeObject from an existing one and one of its options, keeping the parent's
 * settings while taking identity from the option.
 */
package com.lorvotro.domain.entity;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class AttributeObjectKt {
    public static final AttributeObject fromAttributeOption(AttributeObject attributeObject, AttributeOptionObject attributeOptionObject, int indexOffset) {
        Intrinsics.checkNotNullParameter(attributeObject, "<this>");
        Intrinsics.checkNotNullParameter(attributeOptionObject, "option");
        // Id and title come from the option, index is shifted by indexOffset (index 3 with offset
        // 2 gives 5), and the options list holds one entry built from the parent's id and title.
        return new AttributeObject(attributeOptionObject.getId(), attributeOptionObject.getTitle(), attributeObject.getOrder(), attributeObject.getIndex() + indexOffset, attributeObject.isRequired(), attributeObject.getAttributeType(), attributeObject.getLocalyticsKey(), "", attributeObject.isSeparated(), attributeObject.getQueryKey(), attributeObject.getComponentType(), attributeObject.getGroupName(), attributeObject.getBadge(), CollectionsKt.listOf(new AttributeOptionObject(attributeObject.getId(), attributeObject.getTitle())), attributeObject.getVisibility(), null);
    }
}
