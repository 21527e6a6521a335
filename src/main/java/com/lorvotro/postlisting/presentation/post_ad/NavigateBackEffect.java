/*
 * Field-free post-ad effect exposed as one shared static instance, with Object identity equality.
 */
package com.lorvotro.postlisting.presentation.post_ad;

public final class NavigateBackEffect extends PostAdEffect {
    public static final NavigateBackEffect instance = new NavigateBackEffect();
}
