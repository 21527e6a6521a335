/*
 * Wraps a Kotlin Function1 so it can be used where RxJava expects a Function, casting the output
 * to a type chosen by an integer stored at construction. apply sends the stored function and the
 * input to CheckedFunctionCall.invoke in every branch and then applies that case's cast. Cases 0
 * to 28 name their type, and every other value falls to an Iterable cast. Some cases return RxJava
 * sources (SingleSource, ObservableSource) or an Iterable, the shapes the flatMap family of
 * operators expects from a mapper.
 */
package com.lorvotro.data.repository;

import com.google.android.gms.internal.ads.CheckedFunctionCall;
import com.lorvotro.domain.entity.TopFilterAttributeObject;
import com.lorvotro.domain.entity.addetails.PostedAdObject;
import com.lorvotro.domain.entity.category.CategoryObject;
import com.lorvotro.domain.entity.checkout.GatewayDataObject;
import com.lorvotro.domain.entity.lormedor.PaymentModalDetailResponseObject;
import com.lorvotro.domain.entity.lormedor.batchapply.BatchesResponseObject;
import com.lorvotro.domain.entity.lormedor.coupon.LormeDorCouponObject;
import com.lorvotro.domain.entity.zaldefen.ZaldeFenObject;
import com.lorvotro.domain.entity.zaldefen.ZaldeFenPaymentObject;
import com.lorvotro.domain.entity.zaldefen.coupon.CouponCodeCheckObject;
import com.lorvotro.domain.entity.postad.PostAdDraftObject;
import com.lorvotro.domain.entity.postad.PostAdResponseObject;
import com.lorvotro.domain.entity.galvelio.GalveLio;
import com.lorvotro.domain.entity.rate.RateInfoObject;
import com.lorvotro.domain.entity.reportlisting.ReportListingObject;
import com.lorvotro.domain.entity.savedsearch.SavedSearchObject;

import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TypedResultFunction implements Function {
    // Selects which call site's result type is applied to the wrapped function's output.
    public final int caseId;
    /**
     * Read only by apply and handed on there unchanged.
     */
    public final Function1 function;

    /**
     * The case number is stored as given; out-of-range values are not rejected but land on the
     * Iterable default.
     */
    public TypedResultFunction(Function1 function1, int i) {
        this.caseId = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        // Example: caseId 23 and 24 both cast to RateInfoObject, so swapping them between callers
        // would change nothing here.
        switch (this.caseId) {
            case 0:
                return (BatchesResponseObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 1:
                return (PaymentModalDetailResponseObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 2:
                // Cases 2, 4 and 11 all expect a SingleSource, suited to a Single flatMap mapper.
                return (SingleSource) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 3:
                // The nested Response type must come back. The enclosing LormeDorCouponObject type
                // would not pass the cast unless it is a subtype.
                return (LormeDorCouponObject.Response) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 4:
                return (SingleSource) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 5:
                return (CouponCodeCheckObject.Response) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 6:
                return (ZaldeFenPaymentObject.Response) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 7:
                return (ZaldeFenObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 8:
                return (GatewayDataObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 9:
                // PostAdResponseObject is also the target of case 13.
                return (PostAdResponseObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 10:
                return (PostedAdObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 11:
                return (SingleSource) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 12:
                return (PostAdDraftObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 13:
                return (PostAdResponseObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 14:
                return (CategoryObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 15:
                return (String) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 16:
                // Iterable is the return type flatMapIterable requires. Cases 16 and 27 and the
                // default all cast to it.
                return (Iterable) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 17:
                return (TopFilterAttributeObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 18:
                // ObservableSource is what Observable.flatMap and concatMap need their mapper to
                // return.
                return (ObservableSource) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 19:
                // Cases 19, 20 and 26 cast to raw List, so element types go unchecked here.
                return (List) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 20:
                return (List) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 21:
                // Cases 21 and 22 use two different nested types of GalveLio, Response and Config,
                // so they are not interchangeable.
                return (GalveLio.Response) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 22:
                return (GalveLio.Config) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 23:
                return (RateInfoObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 24:
                return (RateInfoObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 25:
                return (ReportListingObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 26:
                return (List) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 27:
                return (Iterable) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 28:
                return (SavedSearchObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            // Reached by 29 and above and by negative numbers.
            default:
                return (Iterable) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
        }
    }
}
