package com.lorvotro.mobile.feature.profile;

import com.lorvotro.mobile.feature.bradaVel.dto.ZaldeFen;

/**
 * The host of the profile screen (the home screen): shows the paid features of one of the user's
 * listings when the profile asks for them.
 */
public interface ProfileCallback {

    void showZaldeFen(int listingId, ZaldeFen zaldeFen);
}
