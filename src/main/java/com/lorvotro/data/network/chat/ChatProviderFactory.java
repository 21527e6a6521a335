/*
 * Creates one kind of object per selector for Dagger. Selectors 0 to 4 construct chat, listing and
 * promotion classes directly, 5 to 7 take Gson-related objects from NetworkModule, and 8 to 12
 * build RxJava thread transformers. The direct-construction branches return a new object on every
 * get call.
 */
package com.lorvotro.data.network.chat;

import com.lorvotro.data.network.NetworkModule;
import com.lorvotro.postlisting.presentation.PostListingPageImpl;
import com.lorvotro.postlisting.presentation.PostListingViewModel;
import com.lorvotro.promotion.presentation.PromotionPageImpl;
import com.lorvotro.promotion.presentation.bradavel.BradaVelPageImpl;

import app.rx.CompletableThreadTransformer;
import app.rx.FlowableThreadTransformer;
import app.rx.MaybeThreadTransformer;
import app.rx.ObservableThreadTransformer;
import app.rx.SingleThreadTransformer;

import adapter.ProviderAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import storage.ProviderStorage;

public final class ChatProviderFactory implements Factory {
    /**
     * Valid values are 0 to 12; any other value throws an AssertionError, but only when get is
     * called.
     */
    public final int selector;

    public ChatProviderFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get() {
        return switch (selector) {
            case 0 -> new ChatMessageFactory();
            case 1 -> new PostListingPageImpl();
            case 2 -> new PostListingViewModel();
            case 3 -> new PromotionPageImpl();
            case 4 -> new BradaVelPageImpl();
            // checkNotNullFromProvides throws if the module returns null, so a null never reaches
            // the graph.
            case 5 -> Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGson());
            case 6 -> Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesGsonConverterFactory());
            case 7 -> Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesRxJavaCallAdapterFactory());
            // Each transformer gets a fresh ProviderAdapter and ProviderStorage, so no two
            // transformers built here share them.
            case 8 -> new CompletableThreadTransformer(new ProviderAdapter(), new ProviderStorage());
            case 9 -> new FlowableThreadTransformer(new ProviderAdapter(), new ProviderStorage());
            case 10 -> new MaybeThreadTransformer(new ProviderAdapter(), new ProviderStorage());
            case 11 -> new ObservableThreadTransformer(new ProviderAdapter(), new ProviderStorage());
            case 12 -> new SingleThreadTransformer(new ProviderAdapter(), new ProviderStorage());
            default -> throw new AssertionError(selector);
        };
    }
}
