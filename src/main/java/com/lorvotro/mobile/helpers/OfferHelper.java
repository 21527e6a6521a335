package com.lorvotro.mobile.helpers;

import com.bumptech.glide.load.c.a.b_2;
import com.lorvotro.mobile.listeners.OfferActionListener;

/**
 * Holds what an offer page hands it: the listener told of the page's actions, or the listener of its
 * image loads.
 */
public class OfferHelper {

    private OfferActionListener actionListener;
    private b_2 imageListener;

    public OfferHelper(OfferActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public OfferHelper(b_2 imageListener) {
        this.imageListener = imageListener;
    }
}
