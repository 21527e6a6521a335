/*
 * Immutable domain value that pairs a delete reason category with its text; the constructor throws
 * on a null type or text, so neither field is ever null.
 */
package com.lorvotro.domain.entity;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteReasonObject implements DomainObject {

    public final DeleteReasonType type;

    public final String text;

    public DeleteReasonObject(DeleteReasonType type, String str) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(str, "text");
        this.type = type;
        this.text = str;
    }

    public final String getText() {
        return this.text;
    }

    public final DeleteReasonType getType() {
        return this.type;
    }
}
