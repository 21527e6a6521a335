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
 * SmartSerpDataSource$getAds$2.applyMapper.
 */
public final class SerpMapper implements Function {
    // Selects which result type apply() casts the mapped value to.
    public final int caseId;
    public final Function1 mapper;

    public SerpMapper(Function1 function1, int caseId) {
        this.caseId = caseId;
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object obj) {
        Function1 function1 = this.mapper;
        // A result of the wrong type fails with ClassCastException at the cast.
        switch (this.caseId) {
            case 0:
                return SmartSerpDataSource$getAds$2.applyMapper(function1, obj);
            case 1:
                List list = SmartSerpDataSource.categoryIds;
                return (SingleSource) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 2:
                List list2 = SmartSerpDataSource.categoryIds;
                return (Boolean) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 3:
                List list3 = SmartSerpDataSource.categoryIds;
                return (Unit) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 4:
                List list4 = SmartSerpDataSource.categoryIds;
                return (ResponseMapper) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 5:
                List list5 = SmartSerpDataSource.categoryIds;
                return (Boolean) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            case 6:
                List list6 = SmartSerpDataSource.categoryIds;
                return (AdSerpList) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
            // Any caseId outside 0 to 6, including negatives, ends here and casts to List.
            default:
                List list7 = SmartSerpDataSource.categoryIds;
                return (List) CheckedFunctionCall.invoke(function1, "$tmp0", obj, "p0", obj);
        }
    }
}
