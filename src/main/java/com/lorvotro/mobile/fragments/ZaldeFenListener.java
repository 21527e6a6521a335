package com.lorvotro.mobile.fragments;

import com.lorvotro.mobile.feature.bradaVel.dto.ZaldeFen;

/**
 * Host of the user's offer lists (the profile screen): receives the paid features fetched for one
 * of the user's listings. The lists hand them on with {@link #onZaldeFenSelected}.
 */
public interface ZaldeFenListener {

    void onZaldeFenResult(int listingId, ZaldeFen zaldeFen);

    default void onZaldeFenSelected(int listingId, ZaldeFen zaldeFen) {
        onZaldeFenResult(listingId, zaldeFen);
    }
}
