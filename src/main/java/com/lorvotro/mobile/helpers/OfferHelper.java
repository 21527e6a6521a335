package com.lorvotro.mobile.helpers;

import com.bumptech.glide.load.c.a.OfferImageListener;
import com.lorvotro.mobile.listeners.OfferActionListener;

/**
 * Holds what an offer page hands it: the listener told of the page's actions, or the listener of its
 * image loads.
 */
public class OfferHelper {

    private OfferActionListener actionListener;
    private OfferImageListener imageListener;

    public OfferHelper(OfferActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public OfferHelper(OfferImageListener imageListener) {
        this.imageListener = imageListener;
    }
}
