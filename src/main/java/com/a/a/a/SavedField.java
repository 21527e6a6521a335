package com.a.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field of a screen that is kept across its re-creation: com.facebook.common.c.OldScreenHelpers.a(Object, Bundle)
 * writes the marked fields into the saved state and OldScreenHelpers.a(Bundle, Object) reads them back.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SavedField {
}
