/*
 * Three field-less ImageAction singletons; with no equals override they are told apart only by
 * reference.
 */
package com.lorvotro.postlisting.presentation.post_ad;

public final class ImageDialogEvent implements ImageAction {
    public static final ImageDialogEvent FirstDialogEvent = new ImageDialogEvent();
    public static final ImageDialogEvent SecondDialogEvent = new ImageDialogEvent();
    public static final ImageDialogEvent ThirdDialogEvent = new ImageDialogEvent();
}
