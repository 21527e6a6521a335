package com.lorvotro.mobile.helpers;

import com.lorvotro.mobile.items.UserJidItem;
import com.lorvotro.mobile.network.RetrofitException;

/** Answer of a ContactRequester: the chat ids to talk to the seller with, or the failure. */
public interface ContactCallback {
    void onError(RetrofitException error);

    void onUserLoaded(UserJidItem jidItem);
}
