package com.lorvotro.data.repository;

import com.google.android.gms.internal.ads.a_2;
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

/**
 * Same shape as the other cast functions in this package: caseId picks one cast for the returned
 * value, and nothing else differs between instances.
 */
public final class ShopProfileCastFunction implements Function {
    // Selects which call site's result type is applied to the wrapped function's output.
    public final int caseId;
    /**
     * Assigned once and never checked for null.
     */
    public final Function1 function;

    public ShopProfileCastFunction(Function1 function1, int i) {
        this.caseId = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        // Ids 0 to 28 have their own branch, and any other value, negative included, takes the
        // default ReplyObject.Response cast. Changing a number here retypes the result for every
        // caller that passes it.
        switch (this.caseId) {
            case 0:
                // A result of a mismatched type throws ClassCastException at this cast. A null
                // result passes unchanged.
                return (LocationSuggestionObject) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 1:
                return (DranoLinStatusObject) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 2:
                return (DranoLinStatusObject) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 3:
                return (Iterable) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 4:
                return (CategorySuggestionObject) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 5:
                return (FiltersType) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 6:
                // Cases 6, 8 and 11 all cast to ResponseMapper, and cases 21, 23, 24 and 28 all
                // cast to ProfileObject. Dropping one of those labels would send its id to the
                // default cast instead.
                return (ResponseMapper) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 7:
                return (SerpFilterState) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 8:
                return (ResponseMapper) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 9:
                return (CategoryObject) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 10:
                return (SerpFilterState) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 11:
                return (ResponseMapper) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 12:
                return (ShopGeneralInfoObject) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 13:
                // List casts check only the container class, never the element type.
                return (List) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 14:
                return (List) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 15:
                return (ShopsObject) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 16:
                return (CategoryObject) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 17:
                return (ShopsObject) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 18:
                return (ContactObject) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 19:
                return (FeedbackFormObject) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 20:
                // The Pair cast does not check the types of its two components.
                return (Pair) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 21:
                return (ProfileObject) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 22:
                return (String) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 23:
                return (ProfileObject) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 24:
                return (ProfileObject) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 25:
                return (ChatLastShowedNotifCount) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 26:
                return (UserProfileObject.Response) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 27:
                return (SingleSource) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            case 28:
                return (ProfileObject) a_2.j(this.function, "$tmp0", obj, "p0", obj);
            default:
                return (ReplyObject.Response) a_2.j(this.function, "$tmp0", obj, "p0", obj);
        }
    }
}
