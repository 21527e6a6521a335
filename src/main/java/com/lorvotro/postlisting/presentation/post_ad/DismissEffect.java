/*
 * Single shared, field-free post-ad effect; it inherits identity equality from Object.
 */
package com.lorvotro.postlisting.presentation.post_ad;

public final class DismissEffect extends PostAdEffect {
    public static final DismissEffect instance = new DismissEffect();
}
