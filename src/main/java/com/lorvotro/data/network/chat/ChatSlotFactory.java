package com.lorvotro.data.network.chat;

import adapter.ProviderAdapter;
import app.rx.CompletableThreadTransformer;
import app.rx.FlowableThreadTransformer;
import app.rx.MaybeThreadTransformer;
import app.rx.ObservableThreadTransformer;
import app.rx.SingleThreadTransformer;
import storage.ProviderStorage;

import dagger.internal.Factory;

/**
 * Shared factory of the Rx thread transformers, which need no other binding. The kind picks the
 * transformer: 8 Completable, 9 Flowable, 10 Maybe, 11 Observable, 12 Single. Each get() builds a
 * new transformer over a new executor and main-thread scheduler.
 */
public final class ChatSlotFactory implements Factory<Object> {
    public final int kind;

    public ChatSlotFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 8:
                return new CompletableThreadTransformer(new ProviderAdapter(), new ProviderStorage());
            case 9:
                return new FlowableThreadTransformer(new ProviderAdapter(), new ProviderStorage());
            case 10:
                return new MaybeThreadTransformer(new ProviderAdapter(), new ProviderStorage());
            case 11:
                return new ObservableThreadTransformer(new ProviderAdapter(), new ProviderStorage());
            case 12:
                return new SingleThreadTransformer(new ProviderAdapter(), new ProviderStorage());
            default:
                throw new AssertionError(kind);
        }
    }
}
