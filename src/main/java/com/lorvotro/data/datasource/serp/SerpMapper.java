/*
 * Lets a Kotlin function serve as an RxJava mapping step: apply() feeds each item to the stored
 * function and returns the result cast to the type that caseId picks.
 */
package com.lorvotro.data.datasource.serp;

import app.location.AdSerpList;
import mapper.ResponseMapper;

import com.google.android.gms.internal.ads.CheckedFunctionCall;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * RxJava Function whose caseId fixes the cast applied to the result. caseId 0 delegates to
 * SmartSerpDataSourceFunctions.applyMapper.
 */
public final class SerpMapper implements Function {
    // Selects which result type apply() casts the mapped value to.
    public final int caseId;
    /**
     * Invoked once per apply() call with the incoming item.
     */
    public final Function1 mapper;

    public SerpMapper(Function1 function1, int caseId) {
        this.caseId = caseId;
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.caseId) {
            case 0:
                return SmartSerpDataSourceFunctions.applyMapper(mapper, obj);
            case 1:
                return (SingleSource) CheckedFunctionCall.invoke(mapper, "$tmp0", obj, "p0", obj);
            case 2:
                // Cases 2 and 5 both cast to Boolean, so they behave the same.
                return (Boolean) CheckedFunctionCall.invoke(mapper, "$tmp0", obj, "p0", obj);
            case 3:
                return (Unit) CheckedFunctionCall.invoke(mapper, "$tmp0", obj, "p0", obj);
            case 4:
                return (ResponseMapper) CheckedFunctionCall.invoke(mapper, "$tmp0", obj, "p0", obj);
            case 5:
                return (Boolean) CheckedFunctionCall.invoke(mapper, "$tmp0", obj, "p0", obj);
            case 6:
                return (AdSerpList) CheckedFunctionCall.invoke(mapper, "$tmp0", obj, "p0", obj);
            // Any caseId outside 0 to 6, including negative values, reaches this List cast; a
            // function that returns anything else fails here with a ClassCastException.
            default:
                return (List) CheckedFunctionCall.invoke(mapper, "$tmp0", obj, "p0", obj);
        }
    }
}
