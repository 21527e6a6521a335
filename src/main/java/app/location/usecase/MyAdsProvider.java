package app.location.usecase;

import app.chat.usecase2.ObserveChatCommonUseCase;
import app.chat.usecase2.ObserveXmppConnectionUseCase;
import app.repository.ChatCommonRepository;
import app.rx.CompletableTransformerBase;
import app.rx.ObservableTransformerBase;
import domain.LocationRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The graph's merged factory of use cases over one repository (provider1) and one transformer
 * (provider2), as the MainActivity and chat paths build them: 0-3 the location use cases that write, 11 and 13
 * the chat connection and chat-common observers the chat screen's injector asks for. The other kinds the graph
 * names (4-10, 12) have no class yet.
 */
public final class MyAdsProvider implements Factory<Object> {
    public final Provider provider1;
    public final Provider provider2;
    public final int kind;

    public MyAdsProvider(Provider provider1, Provider provider2, int kind) {
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new SetDeliveryLocationUseCase((LocationRepository2) provider1.get(), (CompletableTransformerBase) provider2.get());
            case 1:
                return new ClearDeliveryLocationUseCase((LocationRepository2) provider1.get(), (CompletableTransformerBase) provider2.get());
            case 2:
                return new SetSelectedLocationUseCase((LocationRepository2) provider1.get(), (CompletableTransformerBase) provider2.get());
            case 3:
                return new ClearSelectedLocationUseCase((LocationRepository2) provider1.get(), (CompletableTransformerBase) provider2.get());
            case 11:
                return new ObserveChatCommonUseCase((ChatCommonRepository) provider1.get(), (ObservableTransformerBase) provider2.get());
            case 13:
                return new ObserveXmppConnectionUseCase((ChatCommonRepository) provider1.get(), (ObservableTransformerBase) provider2.get());
            default:
                throw new AssertionError(kind);
        }
    }
}
