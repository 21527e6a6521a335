/*
 * Adapts a Kotlin Function1 to RxJava's Function interface, with one class serving many call sites
 * that are told apart by an integer given to the constructor. Both values are stored in final
 * fields, so an instance takes the same branch of apply on every call. Cases 0 to 12 hand the
 * function and input to static helpers of other repository classes and return their result as is.
 * Case 13 onward, and any other value, pass them to CheckedFunctionCall.invoke and cast the result
 * to the type that case names.
 */
package com.lorvotro.data.repository;

import com.google.android.gms.internal.ads.CheckedFunctionCall;
import com.lorvotro.domain.entity.AdDeleteReasonsObject;
import com.lorvotro.domain.entity.AdDeleteResponseObject;
import com.lorvotro.domain.entity.addetails.AdChatSuggestionObject;
import com.lorvotro.domain.entity.addetails.AdDetailsObject;
import com.lorvotro.domain.entity.addetails.ContactInfoObject;
import com.lorvotro.domain.entity.addetails.ShopOtherAdsObject;
import com.lorvotro.domain.entity.addetails.SimilarAdsObject;
import com.lorvotro.domain.entity.addetails.SimilarShopsObject;

import io.reactivex.CompletableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;
import mapper.ResponseMapper;

public final class AdDetailsCastFunction implements Function {
    // Selects which call site's result type is applied to the wrapped function's output.
    public final int caseId;
    /**
     * Read only by apply, which passes it unchanged into whichever branch the case number selects.
     */
    public final Function1 function;

    /**
     * Takes the function first and the case number second, the reverse of the field order. The
     * number is not range-checked here.
     */
    public AdDetailsCastFunction(Function1 function1, int i) {
        this.caseId = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        // A number that is not listed, such as 28 or -1, does not fail; it falls through to the
        // default ResponseMapper branch.
        switch (this.caseId) {
            // Cases 0 to 12 return the helper's result without a cast here, so any type check is
            // left to the helper.
            case 0:
                return AdDetailsRepositoryImplDetailsFunctions.applyFunction(this.function, obj);
            case 1:
                return AdDetailsRepositoryImplLoadMoreFunctions.applyFunction(this.function, obj);
            case 2:
                // FavoriteAdsRepositoryImplFunctions serves two cases: 2 uses its second helper
                // and 3 its first. Renumbering either case swaps which helper a caller gets.
                return FavoriteAdsRepositoryImplFunctions.applySecondFunction(this.function, obj);
            case 3:
                return FavoriteAdsRepositoryImplFunctions.applyFunction(this.function, obj);
            case 4:
                return MyAdsRepositoryImplFunctions.applyFunction(this.function, obj);
            case 5:
                return LormeDorRepositoryImpActivePackagesFunctions.applyFunction(this.function, obj);
            case 6:
                return LormeDorRepositoryImpSubmitOrderFunctions.applyFunction(this.function, obj);
            case 7:
                return SerpRepositoryImplNativeAdsFunctions.applyFunction(this.function, obj);
            case 8:
                return SerpRepositoryImplNativeAdsFunctions.applySecondFunction(this.function, obj);
            case 9:
                return SerpRepositoryImplNativeAdsInnerFunctions.applyFunction(this.function, obj);
            case 10:
                return SerpRepositoryImplLoadMoreFunctions.applyFunction(this.function, obj);
            case 11:
                return SerpRepositoryImplRefreshFunctions.applyFunction(this.function, obj);
            case 12:
                return UserRepositoryImplFunctions.applyFunction(this.function, obj);
            // From here on each result is cast. A value of another type throws ClassCastException,
            // which an RxJava operator such as map delivers downstream as an error, while null
            // passes any cast unchanged.
            case 13:
                // Cases 13, 26 and 27 check only the raw List type, so element types are not
                // verified at this point.
                return (List) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 14:
                return (ShopOtherAdsObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 15:
                return (Boolean) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 16:
                return (SimilarShopsObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 17:
                return (SimilarAdsObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 18:
                return (AdDeleteResponseObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 19:
                return (ContactInfoObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 20:
                return (AdChatSuggestionObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 21:
                return (AdDeleteReasonsObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 22:
                // A CompletableSource result is the type RxJava's flatMapCompletable requires its
                // mapper to return.
                return (CompletableSource) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 23:
                return (String) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 24:
                return (AdDetailsObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 25:
                // A SingleSource result is the shape a Single flatMap mapper must return.
                return (SingleSource) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 26:
                return (List) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 27:
                return (List) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            // Reached by every value outside 0 to 27.
            default:
                return (ResponseMapper) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
        }
    }
}
