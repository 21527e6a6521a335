/*
 * Builds one object per get() call, picked by the kind fixed at construction. Each case calls
 * provider1.get() and provider2.get(), casts the two values to the types its constructor takes,
 * and returns a new instance. The binder keeps nothing between calls; whether a provider returns
 * the same value twice is up to that provider. The graph must pair each kind with providers whose
 * values fit its casts, because a mismatch shows only when get() runs, as a ClassCastException.
 * Kinds 0-4 build over AuthRepository, 5 and 9-11 over CategoryRepository2, 6-7 over
 * BrandsAndModelsSearchRepository and 12-29 over ChatRepository.
 */
package usecase.auth;

import android.content.Context;

import com.lorvotro.common.util.NightModeHelper;
import com.lorvotro.core.common.data.preferences.PreferencesStore;

import app.category2.GetCategoryByIdUseCase;
import app.category2.GetCategoryItemsUseCase;
import app.category2.GetCategorySuggestionUseCase2;
import app.chat.usecase.ArchiveChatUseCase;
import app.chat.usecase.ChatUnblockUseCase;
import app.chat.usecase.ClearChatCacheUseCase;
import app.chat.usecase.ClearChatUrlUseCase;
import app.chat.usecase.CreateChatUseCase;
import app.chat.usecase.DiscardShowChatRateUseCase;
import app.chat.usecase.GetChatBasicItemUseCase;
import app.chat.usecase.GetChatCachedItemUseCase;
import app.chat.usecase.GetChatDetailsUseCase;
import app.chat.usecase.GetChatMessagesUseCase;
import app.chat.usecase.GetChatRateDialogConfigUseCase;
import app.chat.usecase.GetChatUnreadUseCase;
import app.chat.usecase.GetUserChatIdUseCase;
import app.chat.usecase.LoadChatHistoryUseCase;
import app.chat.usecase.MarkChatAsReadUseCase;
import app.chat.usecase.SendMessageUseCase;
import app.rx.CompletableTransformerBase;
import app.rx.FlowableTransformerBase;
import app.rx.ObservableTransformerBase;
import app.rx.SingleTransformerBase;
import chat.BlockChatUseCase;
import chat.GetBlockReasonsUseCase;
import domain.AuthRepository;
import domain.BrandsAndModelsSearchRepository;
import domain.CategoryRepository2;
import domain.ChatRepository;
import usecase.search.GetRecentSearchesUseCase;
import usecase.search.GetSearchByIdUseCase;
import usecase.search.SaveRecentSearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The graph's merged factory of the auth, search and chat-action use cases: kind picks what get()
 * builds from provider1 (the repository) and provider2 (the transformer); 8 is the night-mode
 * helper over the application and the preferences; 9-11 the category screens' use cases.
 */
public final class ChatProviderBinder implements Factory<Object> {
    /**
     * A raw Provider. Each case casts its value to the type it needs, which for kind 8 is a
     * Context rather than a repository.
     */
    public final Provider provider1;
    /**
     * Its value must be the Rx transformer flavour the case casts to (Single, Completable,
     * Flowable or Observable), or the PreferencesStore for kind 8.
     */
    public final Provider provider2;
    /**
     * Fixed for the instance, so one binder always builds the same class. Values outside 0-29 make
     * every get() throw.
     */
    public final int kind;

    /**
     * Only stores the providers. Nothing is resolved until get() runs.
     */
    public ChatProviderBinder(Provider provider1, Provider provider2, int kind) {
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.kind = kind;
    }

    /**
     * provider1 is read before provider2 because Java evaluates constructor arguments left to
     * right.
     */
    @Override
    public Object get() {
        switch (kind) {
            // In 0-4 the transformer follows the result type: Single for loading, checking and
            // verifying, Completable for sending the token and resending the code.
            case 0:
                return new LoadAccountUseCase((AuthRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 1:
                return new SendAuthTokenUseCase((AuthRepository) provider1.get(), (CompletableTransformerBase) provider2.get());
            case 2:
                return new CheckAuthTokenUseCase((AuthRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 3:
                return new ResendCodeUseCase((AuthRepository) provider1.get(), (CompletableTransformerBase) provider2.get());
            case 4:
                return new VerifyPinUseCase((AuthRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            // Kind 5 reads the category repository, while 6 and 7 share the brands-and-models
            // search repository.
            case 5:
                return new GetSearchByIdUseCase((CategoryRepository2) provider1.get(), (SingleTransformerBase) provider2.get());
            case 6:
                return new GetRecentSearchesUseCase((BrandsAndModelsSearchRepository) provider1.get(), (FlowableTransformerBase) provider2.get());
            case 7:
                return new SaveRecentSearchUseCase((BrandsAndModelsSearchRepository) provider1.get(), (CompletableTransformerBase) provider2.get());
            // Unlike its neighbours, this kind needs a Context and a PreferencesStore, so its
            // binder must be created with different providers.
            case 8:
                return new NightModeHelper((Context) provider1.get(), (PreferencesStore) provider2.get());
            // Kinds 9 and 10 cast to FlowableTransformerBase and 11 to ObservableTransformerBase.
            // Passing a Single transformer here fails the cast.
            case 9:
                return new GetCategoryByIdUseCase((CategoryRepository2) provider1.get(), (FlowableTransformerBase) provider2.get());
            case 10:
                return new GetCategoryItemsUseCase((CategoryRepository2) provider1.get(), (FlowableTransformerBase) provider2.get());
            case 11:
                return new GetCategorySuggestionUseCase2((CategoryRepository2) provider1.get(), (ObservableTransformerBase) provider2.get());
            // Among the chat kinds, 26 alone takes an ObservableTransformerBase. 17-24, 27 and 28
            // take Single, and 12-16, 25 and 29 take Completable.
            case 12:
                return new ArchiveChatUseCase((ChatRepository) provider1.get(), (CompletableTransformerBase) provider2.get());
            case 13:
                return new BlockChatUseCase((ChatRepository) provider1.get(), (CompletableTransformerBase) provider2.get());
            case 14:
                return new ChatUnblockUseCase((ChatRepository) provider1.get(), (CompletableTransformerBase) provider2.get());
            case 15:
                return new ClearChatUrlUseCase((ChatRepository) provider1.get(), (CompletableTransformerBase) provider2.get());
            case 16:
                return new DiscardShowChatRateUseCase((ChatRepository) provider1.get(), (CompletableTransformerBase) provider2.get());
            case 17:
                return new GetChatBasicItemUseCase((ChatRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 18:
                return new GetBlockReasonsUseCase((ChatRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 19:
                return new GetChatCachedItemUseCase((ChatRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 20:
                return new GetChatDetailsUseCase((ChatRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 21:
                return new GetChatRateDialogConfigUseCase((ChatRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 22:
                return new GetChatUnreadUseCase((ChatRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 23:
                return new GetUserChatIdUseCase((ChatRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 24:
                return new LoadChatHistoryUseCase((ChatRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 25:
                return new MarkChatAsReadUseCase((ChatRepository) provider1.get(), (CompletableTransformerBase) provider2.get());
            case 26:
                return new GetChatMessagesUseCase((ChatRepository) provider1.get(), (ObservableTransformerBase) provider2.get());
            case 27:
                return new SendMessageUseCase((ChatRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 28:
                return new CreateChatUseCase((ChatRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 29:
                return new ClearChatCacheUseCase((ChatRepository) provider1.get(), (CompletableTransformerBase) provider2.get());
            // An unknown kind throws AssertionError with that kind, so new ChatProviderBinder(p1,
            // p2, 30).get() throws AssertionError(30). This is an Error, so catch (Exception) does
            // not stop it.
            default:
                throw new AssertionError(kind);
        }
    }
}
