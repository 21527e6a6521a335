package com.lorvotro.mobile.listeners;

/** Told of what happens on an offer's page: the seller was messaged, the page finished loading. */
public interface OfferActionListener {
    void onMessageClick();

    void onLoadComplete();
}
