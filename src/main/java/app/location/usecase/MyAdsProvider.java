/*
 * Builds one use case per get() call from what provider1 and provider2 return at that moment, with
 * the kind fixed at construction choosing the branch. Each branch casts provider1's result to the
 * repository type its use case takes and provider2's to the Rx transformer type it takes. A
 * provider paired with the wrong kind therefore fails with ClassCastException only when get()
 * runs, not at construction. Nothing is cached: every call asks both providers again and returns a
 * new instance, and any kind outside 0 to 13 throws AssertionError carrying the kind.
 */
package app.location.usecase;

import app.chat.usecase2.FetchChatsUseCase;
import app.chat.usecase2.ObserveChatCommonUseCase;
import app.chat.usecase2.ObserveXmppConnectionUseCase;
import app.chat.usecase2.SendMessageUseCase;
import app.repository.ChatCommonRepository;
import app.rx.CompletableTransformerBase;
import app.rx.FlowableTransformerBase;
import app.rx.ObservableTransformerBase;
import app.rx.SingleTransformerBase;
import domain.LocationRepository2;
import repositories.MyChatsRepository;
import repository.AdDetailsRepository;
import repository.ListingRepository;
import usecases2.AdDetailsUseCase;
import usecases2.FetchAllUseCase;
import usecases2.GetByCodeUseCase;
import usecases2.GetByIdUseCase;
import usecases2.GetByQueryUseCase;
import usecases2.VerifyCarInsuranceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The graph's merged factory of use cases over one repository (provider1) and one transformer
 * (provider2), as the graph's injectors build them: 0-3 the location use cases that write, 4-9 the my-ads use
 * cases, 10 and 12 my chats' send and list, 11 and 13 the chat-common and chat connection observers.
 */
public final class MyAdsProvider implements Factory<Object> {
    /**
     * Read on every get(), so whether use cases share one repository depends on this provider, not
     * on this factory.
     */
    public final Provider provider1;
    public final Provider provider2;
    /**
     * Fixed for the factory's whole life; it selects the one switch branch every get() takes.
     */
    public final int kind;

    /**
     * Only stores the arguments: no provider is called and the kind is not range-checked until
     * get().
     */
    public MyAdsProvider(Provider provider1, Provider provider2, int kind) {
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            // Kinds 0 to 3 all take a LocationRepository2 and a CompletableTransformerBase, so
            // these four writers use the same pair of provider types.
            case 0:
                return new SetDeliveryLocationUseCase((LocationRepository2) provider1.get(), (CompletableTransformerBase) provider2.get());
            case 1:
                return new ClearDeliveryLocationUseCase((LocationRepository2) provider1.get(), (CompletableTransformerBase) provider2.get());
            case 2:
                return new SetSelectedLocationUseCase((LocationRepository2) provider1.get(), (CompletableTransformerBase) provider2.get());
            case 3:
                return new ClearSelectedLocationUseCase((LocationRepository2) provider1.get(), (CompletableTransformerBase) provider2.get());
            // Kinds 4 to 9 all take a SingleTransformerBase; kind 4 alone needs an
            // AdDetailsRepository, and 5 to 9 a ListingRepository.
            case 4:
                return new AdDetailsUseCase((AdDetailsRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 5:
                return new GetByIdUseCase((ListingRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 6:
                return new FetchAllUseCase((ListingRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 7:
                return new GetByQueryUseCase((ListingRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 8:
                return new GetByCodeUseCase((ListingRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 9:
                return new VerifyCarInsuranceUseCase((ListingRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            // Kinds 10 and 12 both need a MyChatsRepository but different transformers:
            // Completable for sending and Flowable for the list, so swapping their transformer
            // providers fails the cast.
            case 10:
                return new SendMessageUseCase((MyChatsRepository) provider1.get(), (CompletableTransformerBase) provider2.get());
            // Kinds 11 and 13 share the ChatCommonRepository and ObservableTransformerBase types.
            case 11:
                return new ObserveChatCommonUseCase((ChatCommonRepository) provider1.get(), (ObservableTransformerBase) provider2.get());
            case 12:
                return new FetchChatsUseCase((MyChatsRepository) provider1.get(), (FlowableTransformerBase) provider2.get());
            case 13:
                return new ObserveXmppConnectionUseCase((ChatCommonRepository) provider1.get(), (ObservableTransformerBase) provider2.get());
            // For example, kind 14 lands here and throws AssertionError(14).
            default:
                throw new AssertionError(kind);
        }
    }
}
