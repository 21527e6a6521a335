/*
 * Wraps a one-argument lambda as an RxJava Function. apply passes the incoming item and the lambda
 * to CheckedFunctionCall.invoke, then casts the result to the type tied to caseIndex. Every branch
 * makes the same call and only the cast differs: indices 0 to 28 each have a branch, plus a
 * default. Both caseIndex and function are fixed at construction, so an instance always yields the
 * same result type.
 */
package com.lorvotro.data.datasource.auth;

import com.lorvotro.core.common.data.db.entity.SelectedLocationEntity;
import com.lorvotro.core.common.data.db.entity.UserEntity;
import com.lorvotro.data.entity.model.remote.GeoResponse;
import com.lorvotro.data.entity.model.remote.myad.MyAds;
import com.lorvotro.data.entity.model.remote.mypayments.MyPayments;
import com.lorvotro.data.entity.model.remote.zaldefen.ZaldeFenPayment;
import com.lorvotro.data.entity.model.remote.staticdata.config.ConfigHolder;

import io.reactivex.CompletableSource;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Function that applies the wrapped lambda and casts its result, chosen by caseIndex.
 */
public final class AuthResultMapper implements Function {

    /**
     * Picks the result cast in apply. Each of 0 to 28 has its own branch, and any other value,
     * including a negative one, uses the SingleSource default.
     */
    public final int caseIndex;
    /**
     * The lambda handed to CheckedFunctionCall.invoke on every apply, along with the labels
     * "$tmp0" and "p0" and the item, which is passed twice.
     */
    public final Function1 function;

    /**
     * Neither argument is checked here. If the lambda's real return type does not match caseIndex,
     * this shows up only as a ClassCastException inside apply.
     */
    public AuthResultMapper(Function1 function, int caseIndex) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final Object apply(Object object) {
        // Worked example: with caseIndex 6 and a lambda returning the Integer 3, apply returns 3.
        // Had the lambda returned the String "3", the Integer cast would throw ClassCastException.
        // A null result passes any cast unchanged.
        switch (caseIndex) {
            case 0: {
                return (UserEntity) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 1: {
                // Nine indices cast to Boolean: 1, 2, 4, 5, 9, 11 and 21 to 23. They differ only
                // in which lambda the caller supplied.
                return (Boolean) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 2: {
                return (Boolean) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 3: {
                // The SingleSource, ObservableSource and CompletableSource branches (3, 8, 12, 16,
                // 25 and the default) return another reactive source rather than a plain value.
                return (SingleSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 4: {
                return (Boolean) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 5: {
                return (Boolean) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 6: {
                // Indices 6 and 28 both cast to Integer, while 7, 10 and 14 cast to String.
                return (Integer) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 7: {
                return (String) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 8: {
                return (ObservableSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 9: {
                return (Boolean) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 10: {
                return (String) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 11: {
                return (Boolean) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 12: {
                return (ObservableSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 13: {
                // 13 is the only index whose result is cast to ConfigHolder.
                return (ConfigHolder) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 14: {
                return (String) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 15: {
                // Indices 15 and 18 both produce a SelectedLocationEntity.
                return (SelectedLocationEntity) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 16: {
                return (CompletableSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 17: {
                return (GeoResponse) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 18: {
                return (SelectedLocationEntity) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 19: {
                return (MyAds) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 20: {
                return (MyPayments) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 21: {
                return (Boolean) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 22: {
                return (Boolean) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 23: {
                return (Boolean) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 24: {
                // Casts to the nested Response type of ZaldeFenPayment, which no other index uses.
                return (ZaldeFenPayment.Response) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 25: {
                return (ObservableSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 26: {
                // List and Map are raw types here, so the cast checks only the container class,
                // not its elements.
                return (List) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 27: {
                return (Map) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            case 28: {
                return (Integer) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            default: {
                // Index 29 and every value outside 0 to 28 land here, so a mistaken index fails
                // only when the lambda's result is not a SingleSource.
                return (SingleSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
        }
    }
}
