/*
 * Immutable, serializable domain object carrying only an int id; it has no equals override, so
 * instances compare by identity.
 */
package com.lorvotro.domain.entity.zaldefen;

import com.lorvotro.domain.entity.DomainObject;

import java.io.Serializable;

public final class BumpNothingItemObject implements DomainObject, Serializable {
    private final int id;

    public BumpNothingItemObject(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
