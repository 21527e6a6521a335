package com.lorvotro.data.network.chat;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Dagger can build this with an empty injectable constructor and no dependencies.
 */
public final class ChatStateHolder {

    /** The chat service starts its connection on this one thread, so starts do not overlap. */
    public final Scheduler scheduler = Schedulers.single();

    @Inject
    public ChatStateHolder() {}
}
