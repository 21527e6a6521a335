package com.microsoft.clarity.g;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Sorts items in descending order of their value.
public final class l0_2 implements Comparator {
    /**
     * Arguments are swapped, so larger a values sort first.
     */
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((i0) second).a, ((i0) first).a);
    }
}
