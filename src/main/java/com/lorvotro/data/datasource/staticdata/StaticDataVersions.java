/*
 * Exposes a shared static list whose only element is the Integer 7000600.
 */
package com.lorvotro.data.datasource.staticdata;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class StaticDataVersions {
    public static final List<Integer> supportedVersions = CollectionsKt.listOf(Integer.valueOf(7000600));
}
