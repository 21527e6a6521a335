/*
 * Extension helpers for Attribute: copy rebuilds an Attribute by passing all six of its own getter
 * values to its member copy, and equalsTo filters two lists by one rule before comparing them.
 * Neither keeps state, and both reject a null receiver or argument up front.
 */
package com.lorvotro.domain.entity;

import app.crypto.CryptoUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AttributeKt {
    public static final Attribute copy(Attribute $this$copy) {
        Intrinsics.checkNotNullParameter((Object)$this$copy, (String)"$this$copy");
        return $this$copy.copy($this$copy.getId(), $this$copy.getValue(), $this$copy.getQueryKey(), $this$copy.getAnalyticsKeyValue(), $this$copy.getGroupName(), $this$copy.getComponentType());
    }

    // Compares only the attributes that have a query key and a value other than "false".
    public static final boolean equalsTo(List<Attribute> $this$equalsTo, List<Attribute> other) {
        Intrinsics.checkNotNullParameter($this$equalsTo, (String)"$this$equalsTo");
        Intrinsics.checkNotNullParameter(other, (String)"other");
        // Filtered receiver list, kept in its original order; the other list gets an identical
        // pass below, so both sides are judged by one rule.
        Collection<Attribute> collection = new ArrayList<Attribute>();
        Iterator<Attribute> iterator = $this$equalsTo.iterator();
        while (iterator.hasNext()) {
            Attribute attribute = iterator.next();
            boolean hasKeyAndValue = CryptoUtils.isNotNullOrEmpty(attribute.getQueryKey()) && CryptoUtils.isNotNullOrEmpty(attribute.getValue());
            // An attribute is kept only if both getters pass isNotNullOrEmpty and the value is not
            // exactly "false".
            if (!hasKeyAndValue || Intrinsics.areEqual((Object)attribute.getValue(), (Object)"false")) continue;
            collection.add(attribute);
        }
        Collection<Attribute> otherCollection = new ArrayList<Attribute>();
        Iterator<Attribute> otherIterator = other.iterator();
        while (otherIterator.hasNext()) {
            Attribute attribute = otherIterator.next();
            boolean hasKeyAndValue = CryptoUtils.isNotNullOrEmpty(attribute.getQueryKey()) && CryptoUtils.isNotNullOrEmpty(attribute.getValue());
            if (!hasKeyAndValue || Intrinsics.areEqual((Object)attribute.getValue(), (Object)"false")) continue;
            otherCollection.add(attribute);
        }
        // The comparison counts order and duplicates and uses Attribute's equals, so [A, B(value
        // "false")] against [A] is true, but [A, C] against [C, A] is false.
        return Intrinsics.areEqual(collection, (Object)otherCollection);
    }
}
