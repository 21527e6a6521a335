/*
 * Wraps a Kotlin function as an RxJava Function. apply calls CheckedFunctionCall.invoke with
 * transform and the input, then checks the result's type by selector: 0 for ChatEntity, 1 for
 * SingleSource, anything else for CompletableSource.
 */
package com.lorvotro.data.network.chat;

import com.lorvotro.core.common.data.db.entity.ChatEntity;

import io.reactivex.CompletableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class KotlinFunctionAdapter implements Function {
    public final int selector;
    public final Function1 transform;

    public KotlinFunctionAdapter(Function1 transform, int selector) {
        this.selector = selector;
        this.transform = transform;
    }

    @Override
    public final Object apply(Object t) {
        int selector = this.selector;
        // This call runs before the switch, so a mismatched selector fails only after transform
        // has already run.
        Object result = com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(transform, "$tmp0", t, "p0", t);
        return switch (selector) {
            case 0 -> (ChatEntity) result;
            case 1 -> (SingleSource) result;
            default -> (CompletableSource) result;
        };
    }
}
