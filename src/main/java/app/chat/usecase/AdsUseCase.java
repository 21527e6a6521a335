/*
 * Builds one use case per call from a repository (provider1) and an Rx transformer (provider2),
 * picking the class by kind. Each get() reads both providers again and calls a constructor, so
 * every call yields a new use case. Both provider values are cast to the types the chosen kind
 * expects, so a provider bound to another type fails with ClassCastException. Kinds 0 to 30 each
 * have a case; any other value throws AssertionError.
 */
package app.chat.usecase;

import app.domain.usecase.ObserveChatUseCase;
import app.favorite.usecase.ObserveFavoriteUseCase;
import app.location.usecase.CitiesByProvinceUseCase;
import app.location.usecase.CurrentLocationUseCase;
import app.location.usecase.DetectLocationUseCase;
import app.location.usecase.DistrictsByCityUseCase;
import app.location.usecase.LocationPermissionUseCase;
import app.lookup.ReactiveLookupUseCase;
import repositories.FilterRepository;
import app.rx.FlowableTransformerBase;
import app.rx.ObservableTransformerBase;
import app.rx.SingleTransformerBase;
import app.usecase.page.PagePairUseCase;
import app.usecase8.LoadDistrictsUseCase;
import contracts.AppRepository;
import contracts.DeepLinkRepository;
import domain.LocationRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.lorvotro.core.common.data.preferences.PreferencesStore;
import debuginfo.SetDebugInfoUseCase;

/**
 * The graph's merged factory of use cases over one repository (provider1) and one transformer
 * (provider2), as the MainActivity and chat paths build them: 0 chat image upload, 1 deep link, 2 debug settings, 3 and
 * 16 app version, 4/5/6 favourite lookup/save/sync (the ad details page), 7-13 the filter pages (cache, attributes, flowable, single, home, remote, sorts), 26 locations by ids, 14/15 form post/load, 17/18/21-25/27-29 location (the location
 * screens' injector casts 17 and 22 both to the districts use case; 24, city suggestions, is the kind of
 * MainActivityInjector's locationUseCaseFactory, a field the graph read and never set). The other kinds the graph
 * names (19, 20) are the district suggestions, 30 the paged districts (the district screen's injector).
 */
public final class AdsUseCase implements Factory<Object> {
    /**
     * The expected type depends on kind, for example ChatRepository for 0, FilterRepository for 7
     * to 13, FormRepository for 14 and 15, and LocationRepository2 for 17 to 30.
     */
    public final Provider provider1;
    /**
     * The stream kind of this transformer must match the chosen use case: Maybe for 4, Completable
     * for 5, and Single, Observable or Flowable as each case casts.
     */
    public final Provider provider2;
    /**
     * Fixed at construction, so one factory instance always builds the same use case class.
     */
    public final int kind;

    public AdsUseCase(Provider provider1, Provider provider2, int kind) {
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The case labels are out of numeric order, with 19, 20 and 30 sitting among the location
        // cases. A switch matches by value, so this order changes no result.
        switch (kind) {
            case 0:
                return new UploadChatImageUseCase((domain.ChatRepository) provider1.get(), (app.rx.ObservableTransformerBase) provider2.get());
            case 1:
                return new ReactiveLookupUseCase((DeepLinkRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 2:
                // Kind 2 casts provider1 to the concrete LocalDataStore rather than to an
                // interface, so only that class satisfies it.
                return new SetDebugInfoUseCase((app.camera.LocalDataStore) provider1.get(), (SingleTransformerBase) provider2.get());
            case 3:
                // Kinds 3 and 16 take the same repository and transformer types but build
                // different classes.
                return new ObserveChatUseCase((repository.AppVersionRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 4:
                // Kinds 4 and 5 share AppRepository and differ only in the transformer, which is
                // Maybe for 4 and Completable for 5.
                return new app.favorite.usecase.SaveFavoriteFactory((AppRepository) provider1.get(), (app.rx.MaybeTransformerBase) provider2.get());
            case 5:
                return new app.favorite.usecase.SaveFavoriteUseCase((AppRepository) provider1.get(), (app.rx.CompletableTransformerBase) provider2.get());
            case 6:
                return new ObserveFavoriteUseCase((AppRepository) provider1.get(), (FlowableTransformerBase) provider2.get());
            case 7:
                return new app.usecase.page.PageCacheUseCase((FilterRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 8:
                return new app.usecase.page.PageObservableUseCase((FilterRepository) provider1.get(), (ObservableTransformerBase) provider2.get());
            case 9:
                return new app.usecase.page.PageFlowableUseCase((FilterRepository) provider1.get(), (FlowableTransformerBase) provider2.get());
            case 10:
                return new app.usecase.page.PageSingleUseCase((FilterRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 11:
                return new PagePairUseCase((FilterRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 12:
                return new app.usecase.page.RemotePageUseCase((FilterRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 13:
                return new app.usecase.page.LocalPageUseCase((FilterRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 14:
                return new app.form.PostFormUseCase((repositories.FormRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 15:
                return new app.form.GetFormUseCase((repositories.FormRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 16:
                return new LoadDistrictsUseCase((repository.AppVersionRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 17:
                // Kinds 17 and 22 build the same class from the same types, so two factories with
                // these kinds give separate but equivalent instances.
                return new DistrictsByCityUseCase((LocationRepository2) provider1.get(), (FlowableTransformerBase) provider2.get());
            case 18:
                return new DetectLocationUseCase((LocationRepository2) provider1.get(), (SingleTransformerBase) provider2.get());
            case 21:
                return new LocationPermissionUseCase((LocationRepository2) provider1.get(), (SingleTransformerBase) provider2.get());
            case 22:
                return new DistrictsByCityUseCase((LocationRepository2) provider1.get(), (FlowableTransformerBase) provider2.get());
            case 23:
                return new app.location.usecase.ProvincesUseCase((LocationRepository2) provider1.get(), (FlowableTransformerBase) provider2.get());
            case 24:
                return new app.location.usecase.CitySuggestUseCase((LocationRepository2) provider1.get(), (ObservableTransformerBase) provider2.get());
            case 19:
                return new app.location.usecase.DistrictSuggestUseCase((LocationRepository2) provider1.get(), (ObservableTransformerBase) provider2.get());
            case 20:
                return new app.location.usecase.DistrictSuggestNoPagingUseCase((LocationRepository2) provider1.get(), (ObservableTransformerBase) provider2.get());
            case 30:
                return new app.location.usecase.PagedDistrictsUseCase((LocationRepository2) provider1.get(), (FlowableTransformerBase) provider2.get());
            case 25:
                return new CurrentLocationUseCase((LocationRepository2) provider1.get(), (SingleTransformerBase) provider2.get());
            case 28:
                return new CitiesByProvinceUseCase((LocationRepository2) provider1.get(), (FlowableTransformerBase) provider2.get());
            case 26:
                return new app.location.usecase.LocationsByIdsUseCase((LocationRepository2) provider1.get(), (FlowableTransformerBase) provider2.get());
            case 27:
                return new app.location.usecase.LocationsUseCase((LocationRepository2) provider1.get(), (FlowableTransformerBase) provider2.get());
            case 29:
                return new app.location.usecase.ProvinceSuggestUseCase((LocationRepository2) provider1.get(), (ObservableTransformerBase) provider2.get());
            default:
                // The kind becomes the error message; kind 31, for example, throws AssertionError
                // with the message 31.
                throw new AssertionError(kind);
        }
    }
}
