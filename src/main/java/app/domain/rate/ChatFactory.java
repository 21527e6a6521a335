/*
 * Builds one of thirty use-case objects from a single Dagger Factory class, chosen by the kind
 * fixed at construction. Every case passes two constructor arguments: a repository cast from
 * provider1 and a transformer cast from provider2. The transformer's base type varies by case
 * among the Single, Observable, Flowable and Completable transformer bases. get calls both
 * providers and creates a new object each time, so calls share nothing beyond what the providers
 * return. A kind outside 0 to 29 throws AssertionError.
 */
package app.domain.rate;

import app.belvalix.BelvalixAdSender;
import app.belvalix.CreateSavedSearchUseCase;
import app.belvalix.GetAdByIdUseCase;
import app.belvalix.GetAdDetailsUseCase;
import app.belvalix.GetCachedSerpByIdUseCase;
import app.belvalix.GetCategorySuggestionsUseCase;
import app.belvalix.GetSerpCountUseCase;
import app.belvalix.GetSerpPageUseCase;
import app.belvalix.GetSerpResultsUseCase;
import locationsearch.SearchLocationUseCase;
import repository.ReportListingRepository;
import repositories.SerpRepository;
import app.rx.CompletableTransformerBase;
import app.rx.FlowableTransformerBase;
import app.rx.ObservableTransformerBase;
import app.rx.SingleTransformerBase;
import app.shopdetails.ShopDetailsFetchUseCase;
import app.shopdetails.ShopDetailsParamsUseCase;
import app.shopdetails.ShopDetailsWithIdUseCase;
import app.usecase3.ReportListingUseCase;
import app.usecase3.RepositoryFlowableUseCase;
import app.usecase4.FetchDataUseCase;
import app.usecase4.SetNotificationEnabledUseCase;
import config.usecases.FetchStaticDataUseCase;
import config.usecases.LoadAllUseCase;
import repositories.ConfigRepository2;
import repositories.ShopsRepository;
import repository.RateRepository;
import repository.SavedSearchRepository;
import repository.ShopDetailsRepository;
import savedsearch.usecase.ClearSavedSearchesUseCase;
import savedsearch.usecase.DeleteSavedSearchUseCase;
import savedsearch.usecase.FetchSavedSearchesUseCase;
import shops.usecases.ItemByIdUseCase;
import shops.usecases.ShopCategorySearchUseCase;
import shops.usecases.ShopSearchUseCase;

import dagger.internal.Factory;
import dranolin.GetDranoLinStatusUseCase;
import dranolin.SetDranoLinStatusUseCase;
import repository.SecurePurchaseRepository;

import javax.inject.Provider;

/**
 * The graph's merged factory of use cases over one repository (provider1) and one transformer
 * (provider2): 0-2 rate, 3-4 report listing, 5-7 saved searches, 11-19 serp (the order the serp screen's
 * injector passes them to SerpViewModelFactory), 9 the place search of the chat's location suggestions, 20-21 chat
 * settings, 22-24 shop details (the shop-details injector's numbers, in the order ChatObjectFactory casts them),
 * 25-27 shops, 28-29 config, 8 and 10 the secure-purchase status (read, write) the chat screen's injector asks
 * for.
 */
public final class ChatFactory implements Factory<Object> {
    /**
     * Must yield the repository type the kind casts to. Kinds 8 to 10 all cast to
     * SecurePurchaseRepository, and kinds 11 to 19 to SerpRepository.
     */
    public final Provider provider1;
    /**
     * Must yield the transformer base the kind expects. For example, kinds 0 and 1 take
     * SingleTransformerBase but kind 2 takes CompletableTransformerBase, so one provider2 cannot
     * serve all three.
     */
    public final Provider provider2;
    /**
     * Not checked in the constructor, so a bad value only shows when get is called.
     */
    public final int kind;

    public ChatFactory(Provider provider1, Provider provider2, int kind) {
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.kind = kind;
    }

    /**
     * In every case provider1 is read before provider2, because Java evaluates arguments left to
     * right. A ClassCastException from the first cast stops provider2 from being called.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // Kinds 0 and 1 take identical argument types and differ only in the class built,
                // so swapping their numbers would compile and run silently with the other
                // behaviour.
                return new NormalRateUseCase((RateRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 1:
                return new StubRateUseCase((RateRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 2:
                // Example: kind 2 yields a new SubmitRateUseCase over the provided RateRepository,
                // with a CompletableTransformerBase where kinds 0 and 1 take a
                // SingleTransformerBase.
                return new SubmitRateUseCase((RateRepository) provider1.get(), (CompletableTransformerBase) provider2.get());
            case 3:
                return new RepositoryFlowableUseCase((ReportListingRepository) provider1.get(), (FlowableTransformerBase) provider2.get());
            case 4:
                return new ReportListingUseCase((ReportListingRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 5:
                return new DeleteSavedSearchUseCase((SavedSearchRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 6:
                return new ClearSavedSearchesUseCase((SavedSearchRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 7:
                return new FetchSavedSearchesUseCase((SavedSearchRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 8:
                return new GetDranoLinStatusUseCase((SecurePurchaseRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 9:
                // Casts provider1 to SecurePurchaseRepository like kinds 8 and 10, but provider2
                // to ObservableTransformerBase instead of SingleTransformerBase.
                return new SearchLocationUseCase((SecurePurchaseRepository) provider1.get(), (ObservableTransformerBase) provider2.get());
            case 10:
                return new SetDranoLinStatusUseCase((SecurePurchaseRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 11:
                return new GetAdByIdUseCase((SerpRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 12:
                return new GetCategorySuggestionsUseCase((SerpRepository) provider1.get(), (ObservableTransformerBase) provider2.get());
            case 13:
                return new GetAdDetailsUseCase((SerpRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 14:
                // Among the serp kinds, 14, 15 and 17 take FlowableTransformerBase, 12 takes
                // ObservableTransformerBase and 19 takes CompletableTransformerBase; 11, 13, 16
                // and 18 take SingleTransformerBase.
                return new GetSerpResultsUseCase((SerpRepository) provider1.get(), (FlowableTransformerBase) provider2.get());
            case 15:
                return new GetSerpPageUseCase((SerpRepository) provider1.get(), (FlowableTransformerBase) provider2.get());
            case 16:
                return new GetCachedSerpByIdUseCase((SerpRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 17:
                return new GetSerpCountUseCase((SerpRepository) provider1.get(), (FlowableTransformerBase) provider2.get());
            case 18:
                return new CreateSavedSearchUseCase((SerpRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 19:
                return new BelvalixAdSender((SerpRepository) provider1.get(), (CompletableTransformerBase) provider2.get());
            case 20:
                // Both chat kinds cast to the fully qualified repositories.ChatsRepository, with a
                // Single transformer for 20 and a Completable one for 21.
                return new FetchDataUseCase((repositories.ChatsRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 21:
                return new SetNotificationEnabledUseCase((repositories.ChatsRepository) provider1.get(), (CompletableTransformerBase) provider2.get());
            case 22:
                return new ShopDetailsFetchUseCase((ShopDetailsRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 23:
                return new ShopDetailsWithIdUseCase((ShopDetailsRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 24:
                return new ShopDetailsParamsUseCase((ShopDetailsRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 25:
                // Kinds 25 to 27 share ShopsRepository and SingleTransformerBase, so one provider
                // pair can serve all three.
                return new ItemByIdUseCase((ShopsRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 26:
                return new ShopSearchUseCase((ShopsRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 27:
                return new ShopCategorySearchUseCase((ShopsRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 28:
                return new LoadAllUseCase((ConfigRepository2) provider1.get(), (SingleTransformerBase) provider2.get());
            case 29:
                return new FetchStaticDataUseCase((ConfigRepository2) provider1.get(), (CompletableTransformerBase) provider2.get());
            default:
                // The kind becomes the AssertionError's message, so the bad number shows in the
                // stack trace.
                throw new AssertionError(kind);
        }
    }
}
