/*
 * Wraps one non-null location string as a domain object, with equals, hashCode and toString
 * computed only from that string. Each instance method forwards its field to a static helper that
 * takes the raw string, so callers can apply the same rules without an object. box_impl and
 * unbox_impl convert between the string and the wrapper.
 */
package com.lorvotro.domain.entity.consultant;

import com.lorvotro.domain.entity.DomainObject;



import kotlin.jvm.internal.Intrinsics;

public final class AgencyLocationObject implements DomainObject {

    public final String location;

    public AgencyLocationObject(String str) {
        Intrinsics.checkNotNullParameter(str, "location");
        this.location = str;
    }

    @Override
    public boolean equals(Object other) {
        return equals_impl(this.location, other);
    }

    public final String getLocation() {
        return this.location;
    }

    @Override
    public int hashCode() {
        return hashCode_impl(this.location);
    }

    @Override
    public String toString() {
        return toString_impl(this.location);
    }

    public static final AgencyLocationObject box_impl(String value) {
        Intrinsics.checkNotNullParameter(value, "v");
        return new AgencyLocationObject(value);
    }

    public static String constructor_impl(String location) {
        Intrinsics.checkNotNullParameter(location, "location");
        return location;
    }

    public static boolean equals_impl(String value, Object other) {
        // The other object must be an AgencyLocationObject; a bare String gives false even when
        // the text matches.
        return other instanceof AgencyLocationObject && Intrinsics.areEqual(value, ((AgencyLocationObject) other).unbox_impl());
    }

    public static final boolean equals_impl0(String first, String second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int hashCode_impl(String value) {
        return value != null ? value.hashCode() : 0;
    }

    public static String toString_impl(String value) {
        // For example, the location "Paris" renders as AgencyLocationObject(location=Paris).
        return "AgencyLocationObject(location=" + value + ")";
    }

    public final String unbox_impl() {
        return this.location;
    }
}
