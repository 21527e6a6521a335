/*
 * Turns a Kotlin Function1 into an RxJava Function whose apply casts the function's output to a
 * type picked by an integer fixed when the instance is built. Every branch passes the stored
 * function and the input to CheckedFunctionCall.invoke and differs only in the cast. Cases 0 to 28
 * are listed, and every other number ends in a ReplyObject.Response cast. Several types repeat:
 * ProfileObject appears in four cases and ResponseMapper in three, so the number tells call sites
 * apart rather than giving each a distinct type.
 */
package com.lorvotro.data.repository;

import com.google.android.gms.internal.ads.CheckedFunctionCall;
import com.lorvotro.domain.entity.ContactObject;
import com.lorvotro.domain.entity.LocationSuggestionObject;
import com.lorvotro.domain.entity.category.CategoryObject;
import com.lorvotro.domain.entity.category.CategorySuggestionObject;
import com.lorvotro.domain.entity.chat.ChatLastShowedNotifCount;
import com.lorvotro.domain.entity.profile.ProfileObject;
import com.lorvotro.domain.entity.profile.UserProfileObject;
import com.lorvotro.domain.entity.reply.ReplyObject;
import com.lorvotro.domain.entity.dranolin.DranoLinStatusObject;
import com.lorvotro.domain.entity.serp.FiltersType;
import com.lorvotro.domain.entity.shops.ShopGeneralInfoObject;
import com.lorvotro.domain.entity.shops.ShopsObject;
import com.lorvotro.domain.entity.support.FeedbackFormObject;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import app.location.SerpFilterState;
import mapper.ResponseMapper;

public final class ShopProfileCastFunction implements Function {
    // Selects which call site's result type is applied to the wrapped function's output.
    public final int caseId;
    /**
     * Read only in apply; the field is final and is never replaced after construction.
     */
    public final Function1 function;

    /**
     * No check is made on the number, so any value outside 0 to 28 leads to the
     * ReplyObject.Response cast in apply.
     */
    public ShopProfileCastFunction(Function1 function1, int i) {
        this.caseId = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        // Example: a caseId of 21, 23, 24 or 28 casts to ProfileObject in each case, so all four
        // give the same result for the same function and input.
        switch (this.caseId) {
            case 0:
                return (LocationSuggestionObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 1:
                // Cases 1 and 2 both expect DranoLinStatusObject.
                return (DranoLinStatusObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 2:
                return (DranoLinStatusObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 3:
                // Iterable is the type RxJava's flatMapIterable expects its mapper to return. Only
                // the container is checked, not its elements.
                return (Iterable) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 4:
                return (CategorySuggestionObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 5:
                return (FiltersType) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 6:
                // ResponseMapper is the expected type in cases 6, 8 and 11.
                return (ResponseMapper) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 7:
                // SerpFilterState is cast in both case 7 and case 10.
                return (SerpFilterState) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 8:
                return (ResponseMapper) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 9:
                return (CategoryObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 10:
                return (SerpFilterState) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 11:
                return (ResponseMapper) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 12:
                return (ShopGeneralInfoObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 13:
                return (List) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 14:
                return (List) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 15:
                return (ShopsObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 16:
                return (CategoryObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 17:
                return (ShopsObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 18:
                return (ContactObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 19:
                return (FeedbackFormObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 20:
                // Pair is the raw Kotlin type, so this cast checks neither component's type.
                return (Pair) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 21:
                return (ProfileObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 22:
                return (String) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 23:
                return (ProfileObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 24:
                return (ProfileObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 25:
                return (ChatLastShowedNotifCount) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 26:
                // Only the nested Response type passes. Any unrelated type fails here with
                // ClassCastException, and null passes.
                return (UserProfileObject.Response) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 27:
                // SingleSource is what a Single flatMap mapper has to return.
                return (SingleSource) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 28:
                return (ProfileObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            // Any number above 28, or below 0, reaches this branch.
            default:
                return (ReplyObject.Response) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
        }
    }
}
