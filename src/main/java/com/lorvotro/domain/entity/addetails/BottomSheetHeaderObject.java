/*
 * Mutable domain object wrapping a single int state; any value is accepted and nothing here
 * restricts or interprets it.
 */
package com.lorvotro.domain.entity.addetails;

import com.lorvotro.domain.entity.DomainObject;

public final class BottomSheetHeaderObject implements DomainObject {
    private int state;

    public BottomSheetHeaderObject(int state) {
        this.state = state;
    }

    public final int getState() {
        return this.state;
    }

    public final void setState(int state) {
        this.state = state;
    }
}
