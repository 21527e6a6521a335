package com.lorvotro.data.datasource.favorite;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * RxJava Function whose kind selects the mapping step; mapper is passed through with each input.
 */
public final class FavoriteMappingFunction implements Function {
    public final Object mapper;
    public final int kind;

    public FavoriteMappingFunction(Object obj, int i) {
        this.kind = i;
        this.mapper = obj;
    }

    @Override  // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Kinds 0 to 6 treat mapper as a Function1; kinds 5 and 6 run the same call.
        switch (this.kind) {
            case 0:
                return SmartFavoriteAdsDataSource$getAndInsert$2.a((Function1) this.mapper, obj);
            case 1:
                return SmartFavoriteAdsDataSource$syncFavoriteAds$2.b((Function1) this.mapper, obj);
            case 2:
                return SmartFavoriteAdsDataSource$syncFavoriteAds$2.e((Function1) this.mapper, obj);
            case 3:
                return SmartFavoriteAdsDataSource$syncFavoriteAds$2.d((Function1) this.mapper, obj);
            case 4:
                return SmartFavoriteAdsDataSource$syncFavoriteAds$2.g((Function1) this.mapper, obj);
            case 5:
                return com.google.android.gms.internal.ads.a_2.j((Function1) this.mapper, "$tmp0", obj, "p0", obj);
            case 6:
                return com.google.android.gms.internal.ads.a_2.j((Function1) this.mapper, "$tmp0", obj, "p0", obj);
            default:
                // Any other kind casts mapper to SmartFavoriteAdsDataSource, so a plain Function1
                // here throws ClassCastException.
                return SmartFavoriteAdsDataSource$syncFavoriteAds$2.f((SmartFavoriteAdsDataSource) this.mapper, obj);
        }
    }
}
