/*
 * Three field-less PostAdAction singletons, distinguished only by reference since equals is not
 * overridden.
 */
package com.lorvotro.postlisting.presentation.post_ad;

public final class PostAdSimpleEvent implements PostAdAction {
    public static final PostAdSimpleEvent FirstEvent = new PostAdSimpleEvent();
    public static final PostAdSimpleEvent SecondEvent = new PostAdSimpleEvent();
    public static final PostAdSimpleEvent ThirdEvent = new PostAdSimpleEvent();
}
