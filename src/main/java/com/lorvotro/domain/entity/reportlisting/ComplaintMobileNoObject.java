/*
 * Mutable holder for a mobile number that starts as an empty string and never becomes null,
 * because the setter throws on null.
 */
package com.lorvotro.domain.entity.reportlisting;

import com.lorvotro.domain.entity.DomainObject;

import kotlin.jvm.internal.Intrinsics;

public final class ComplaintMobileNoObject implements DomainObject {
    private String mobileNo = "";

    public final String getMobileNo() {
        return this.mobileNo;
    }

    public final void setMobileNo(String mobileNo) {
        Intrinsics.checkNotNullParameter(mobileNo, "<set-?>");
        this.mobileNo = mobileNo;
    }
}
