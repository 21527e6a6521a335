package com.lorvotro.domain.entity;

import o1.m.c.j;

public final class DeleteReasonObject implements DomainObject {

    public final DeleteReasonType type;

    public final String text;

    /**
     * Both fields are final, so the type and text never change after construction.
     */
    public DeleteReasonObject(DeleteReasonType type, String str) {
        j.g(type, "type");
        j.g(str, "text");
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
