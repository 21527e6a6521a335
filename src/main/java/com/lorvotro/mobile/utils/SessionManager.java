package com.lorvotro.mobile.utils;

import com.lorvotro.mobile.Lorvotro;

import javax.inject.Inject;

/** The signed-in user as the post form asks for it (see NewOfferFragment). */
public class SessionManager {

    @Inject
    public SessionManager() {
    }

    /** The signed-in user's id; 0 when no one is signed in. */
    public long getUserId() {
        Long id = Lorvotro.getInstance().preferencesHelper.getUserId();
        return id == null ? 0L : id;
    }
}
