/*
 * Immutable domain object holding a single int item id, fixed at construction; it is not
 * serializable and compares by identity.
 */
package com.lorvotro.domain.entity.zaldefen;

import com.lorvotro.domain.entity.DomainObject;

public final class ZaldeFenNothingItemObject implements DomainObject {
    private final int zaldeFenItemId;

    public ZaldeFenNothingItemObject(int zaldeFenItemId) {
        this.zaldeFenItemId = zaldeFenItemId;
    }

    public final int getZaldeFenItemId() {
        return this.zaldeFenItemId;
    }
}
