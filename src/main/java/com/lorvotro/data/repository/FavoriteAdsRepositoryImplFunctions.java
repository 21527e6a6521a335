package com.lorvotro.data.repository;

import kotlin.jvm.functions.Function1;

/**
 * The bridge of FavoriteAdsRepositoryImpl's favoriteAds 1 lambda that AdDetailsCastFunction calls: runs the wrapped
 * function on the stream's value.
 */
public final class FavoriteAdsRepositoryImplFunctions {

    private FavoriteAdsRepositoryImplFunctions() {
    }

    public static Object applyFunction(Function1 tmp0, Object p0) {
        return tmp0.invoke(p0);
    }

    public static Object applySecondFunction(Function1 tmp0, Object p0) {
        return tmp0.invoke(p0);
    }
}
