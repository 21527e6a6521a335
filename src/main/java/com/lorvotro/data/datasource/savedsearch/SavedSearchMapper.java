/*
 * Wraps one Kotlin Function1 as an RxJava Function so it can be passed to RxJava operators. The
 * caseId fixed at construction decides which type apply() casts the wrapped function's result to.
 * The caller must pick the caseId that matches what the function returns, because a mismatch shows
 * up as a ClassCastException only when an item flows through. By their cast types, the cases span
 * saved searches, shop details, payments, users, avatars, locations and SERP filters.
 */
package com.lorvotro.data.datasource.savedsearch;

import app.location.SerpFilterState;
import mapper.ResponseMapper;

import com.google.android.gms.internal.ads.CheckedFunctionCall;
import com.lorvotro.data.entity.model.remote.Shops;
import com.lorvotro.data.entity.model.remote.shop.GenericShopDetailsResponse;
import com.lorvotro.domain.entity.AvatarObject;
import com.lorvotro.domain.entity.LocationObject;
import com.lorvotro.domain.entity.UserObject;
import com.lorvotro.domain.entity.mypayments.MyPaymentsObject;
import com.lorvotro.domain.entity.savedsearch.NewSaveSearchResponseObject;
import com.lorvotro.domain.entity.serp.SerpResponseObjectKt;

import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Both fields are final, so an instance's behaviour is fixed once it is constructed.
 */
public final class SavedSearchMapper implements Function {
    // Selects which result type apply() casts the mapped value to.
    public final int caseId;
    /**
     * The wrapped function, invoked once per apply() call with the incoming item.
     */
    public final Function1 mapper;

    /**
     * The function comes first and the case number second, which is the reverse of the field
     * order.
     */
    public SavedSearchMapper(Function1 function1, int caseId) {
        this.caseId = caseId;
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object obj) {
        Function1 function1 = this.mapper;
        // caseId values 0 to 28 each have their own branch; any other value, negative ones
        // included, falls through to default and is cast to LocationObject.
        switch (this.caseId) {
            case 0:
                // Every invoke branch passes the incoming item twice, labelled "$tmp0" and "p0",
                // and only the cast after the call differs; a null result would pass any of these
                // casts unchanged.
                return (SingleSource) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 1:
                return (NewSaveSearchResponseObject) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 2:
                return (List) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            // Cases 3, 4 and 5 apply the same cast and so behave identically here; so do 0, 7 and
            // 12 with SingleSource, 13 and 15 with Pair, and 2, 19, 21, 24 and 25 with List.
            case 3:
                return (GenericShopDetailsResponse) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 4:
                return (GenericShopDetailsResponse) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 5:
                return (GenericShopDetailsResponse) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 6:
                return (Map) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 7:
                return (SingleSource) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 8:
                return (Shops) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 9:
                return (SerpFilterState) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 10:
                // This is the only branch that hands off to SerpResponseObjectKt.applyFilterLambda
                // instead of CheckedFunctionCall.invoke, and the only one with no cast here.
                return SerpResponseObjectKt.applyFilterLambda(function1, obj);
            case 11:
                return (MyPaymentsObject) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 12:
                return (SingleSource) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 13:
                return (Pair) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 14:
                // Cases 14, 16, 17, 18, 20, 23 and 27 all yield an ObservableSource, the shape
                // RxJava's Observable flatMap expects back from its mapper.
                return (ObservableSource) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 15:
                return (Pair) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 16:
                return (ObservableSource) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 17:
                return (ObservableSource) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 18:
                return (ObservableSource) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 19:
                return (List) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 20:
                return (ObservableSource) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 21:
                return (List) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 22:
                return (AvatarObject) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 23:
                return (ObservableSource) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 24:
                return (List) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 25:
                return (List) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 26:
                return (UserObject) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 27:
                return (ObservableSource) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 28:
                return (ResponseMapper) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            default:
                // The cast is checked only at run time: for example, constructing with caseId 29
                // and a function that returns a List throws ClassCastException on the first item.
                return (LocationObject) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
        }
    }
}
