/*
 * Wraps one non-null expert string as a domain object whose equality, hash code and text form all
 * come from that string alone. Each instance method passes its field to a static helper that takes
 * the raw string, so the same rules also work on an unwrapped value. box_impl wraps a string and
 * unbox_impl returns it.
 */
package com.lorvotro.domain.entity.consultant;

import com.lorvotro.domain.entity.DomainObject;



import kotlin.jvm.internal.Intrinsics;

public final class AgencyExpertObject implements DomainObject {

    public final String expert;

    public AgencyExpertObject(String str) {
        Intrinsics.checkNotNullParameter(str, "expert");
        this.expert = str;
    }

    @Override
    public boolean equals(Object other) {
        return equals_impl(this.expert, other);
    }

    public final String getExpert() {
        return this.expert;
    }

    @Override
    public int hashCode() {
        return hashCode_impl(this.expert);
    }

    @Override
    public String toString() {
        return toString_impl(this.expert);
    }

    public static final AgencyExpertObject box_impl(String value) {
        Intrinsics.checkNotNullParameter(value, "v");
        return new AgencyExpertObject(value);
    }

    /**
     * Checks the string and returns it unchanged, without creating an object.
     */
    public static String constructor_impl(String expert) {
        Intrinsics.checkNotNullParameter(expert, "expert");
        return expert;
    }

    public static boolean equals_impl(String value, Object other) {
        // Equal only to another AgencyExpertObject holding an equal string; a plain String with
        // the same text is not equal.
        return other instanceof AgencyExpertObject && Intrinsics.areEqual(value, ((AgencyExpertObject) other).unbox_impl());
    }

    public static final boolean equals_impl0(String first, String second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int hashCode_impl(String value) {
        return value != null ? value.hashCode() : 0;
    }

    public static String toString_impl(String value) {
        return "AgencyExpertObject(expert=" + value + ")";
    }

    public final String unbox_impl() {
        return this.expert;
    }
}
