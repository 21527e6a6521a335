package com.bumptech.glide.load.c.a;

/**
 * The app's listener of an offer page's image loads (app code under this name, not Glide's): the
 * offer page hands one to its OfferHelper. It declares no callbacks.
 */
public interface OfferImageListener {
}
