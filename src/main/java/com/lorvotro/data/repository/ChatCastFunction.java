/*
 * Bridges Kotlin Function1 values to RxJava's Function by choosing, from an integer fixed at
 * construction, the type that the function's output is cast to. Every branch of apply hands the
 * wrapped function and its input to CheckedFunctionCall.invoke, so the branches differ only in the
 * cast. Cases 0 to 28 each name a type, and any other number falls to a LocationObject cast. Both
 * fields are final, so an instance applies the same cast on every call, and a mismatched result
 * surfaces as a ClassCastException from apply.
 */
package com.lorvotro.data.repository;

import com.google.android.gms.internal.ads.CheckedFunctionCall;
import com.lorvotro.domain.entity.AppVersionObject;
import com.lorvotro.domain.entity.FavoriteAdsObject;
import com.lorvotro.domain.entity.LocationObject;
import com.lorvotro.domain.entity.TopFilterAttributeObject;
import com.lorvotro.domain.entity.UserObject;
import com.lorvotro.domain.entity.auth.LoginObject;
import com.lorvotro.domain.entity.category.CategoryObjectList;
import com.lorvotro.domain.entity.chat.ChatBlockReasonsObject;
import com.lorvotro.domain.entity.chat.ChatDetailsObject;
import com.lorvotro.domain.entity.chat.ChatObject;
import com.lorvotro.domain.entity.chat.ChatReceivableObject;
import com.lorvotro.domain.entity.chat.MessageObject;
import com.lorvotro.domain.entity.chat.XmppLogObject;
import com.lorvotro.domain.entity.deeplink.DeepLinkObject;
import com.lorvotro.domain.entity.install.InstallationState;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import app.location.LocationFilter;

public final class ChatCastFunction implements Function {
    // Selects which call site's result type is applied to the wrapped function's output.
    public final int caseId;
    /**
     * Read only by apply, which passes it, together with the input, to CheckedFunctionCall.invoke.
     */
    public final Function1 function;

    /**
     * The case number comes second. There is no range check, so an out-of-range number only shows
     * up later, as a LocationObject cast in apply.
     */
    public ChatCastFunction(Function1 function1, int i) {
        this.caseId = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        // Example: caseId 10 and 11 both cast to Boolean, so the two behave the same here and
        // differ only in which caller picked them.
        switch (this.caseId) {
            case 0:
                // CompletableSource is the type RxJava's flatMapCompletable requires from its
                // mapper.
                return (CompletableSource) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 1:
                return (LocationFilter) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 2:
                return (InstallationState) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 3:
                return (AppVersionObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 4:
                return (LoginObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 5:
                // The cast is to Long. A function that returns a boxed Integer fails here with
                // ClassCastException; it is not widened.
                return (Long) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 6:
                return (UserObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 7:
                // Set, List and Iterable casts check only the container type. Elements are not
                // checked until they are read.
                return (Set) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 8:
                return (CategoryObjectList) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 9:
                // Raw List is the target in cases 9, 18, 23, 25 and 28, so these five give
                // identical checks.
                return (List) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 10:
                return (Boolean) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 11:
                return (Boolean) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 12:
                return (ChatBlockReasonsObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 13:
                // Cases 13 and 20 both expect MessageObject, and cases 14 and 21 both expect
                // ChatObject.
                return (MessageObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 14:
                return (ChatObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 15:
                // A null result passes this String cast as it does every other cast. RxJava 2's
                // map would then reject the null with a NullPointerException.
                return (String) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 16:
                return (ChatReceivableObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 17:
                return (XmppLogObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 18:
                return (List) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 19:
                return (ChatDetailsObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 20:
                return (MessageObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 21:
                return (ChatObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 22:
                return (DeepLinkObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 23:
                return (List) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 24:
                return (FavoriteAdsObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 25:
                return (List) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 26:
                // Iterable accepts any List or Set, so this is the loosest check in the switch.
                return (Iterable) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 27:
                return (TopFilterAttributeObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 28:
                return (List) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            // Covers 29 and above as well as negative numbers.
            default:
                return (LocationObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
        }
    }
}
