/*
 * Stateless serializable marker object: every instance equals every other and all share the
 * class's hash code, so a set holds at most one.
 */
package com.lorvotro.domain.entity.zaldefen;

import com.lorvotro.domain.entity.DomainObject;

import java.io.Serializable;

public final class ZaldeFenTermsAndConditions implements DomainObject, Serializable {
    @Override
    public int hashCode() {
        return ZaldeFenTermsAndConditions.class.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ZaldeFenTermsAndConditions;
    }
}
