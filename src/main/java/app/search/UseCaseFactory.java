/*
 * Builds one of many dependency objects from a single provider, with the object chosen by a switch
 * id fixed at construction. On each get() call, the provider is read once and its result is cast
 * to the type that the id expects. That value is then passed to a constructor, or, for ids 18 and
 * 27, to a network module's provides method. The caller must pair each id with a provider of the
 * matching type; a wrong pairing fails only when get() runs. Each call builds a new object.
 */
package app.search;

import com.lorvotro.core.common.domain.repository.CategoryRepository;
import com.lorvotro.core.common.domain.repository.ConfigRepository;
import com.lorvotro.core.common.domain.repository.LocationRepository;
import com.lorvotro.core.common.domain.repository.UserRepository;
import com.lorvotro.core.common.domain.usecase.GetCategorySuggestionUseCase;
import com.lorvotro.core.common.domain.usecase.GetCategoryWithAllParentsUseCase;
import com.lorvotro.core.common.domain.usecase.GetCitiesUseCase;
import com.lorvotro.core.common.domain.usecase.GetCityUseCase;
import com.lorvotro.core.common.domain.usecase.GetDistrictsUseCase;
import com.lorvotro.core.common.domain.usecase.GetHasChangeLocationDialogShownUseCase;
import com.lorvotro.core.common.domain.usecase.GetLocationByCoordsUseCase;
import com.lorvotro.core.common.domain.usecase.GetLocationByIdUseCase;
import com.lorvotro.core.common.domain.usecase.GetLocationRequestShownUseCase;
import com.lorvotro.core.common.domain.usecase.GetNewPostListingEnabledUseCase;
import com.lorvotro.core.common.domain.usecase.GetProvinceUseCase;
import com.lorvotro.core.common.domain.usecase.GetProvincesUseCase;
import com.lorvotro.core.common.domain.usecase.GetSubCategoriesUseCase;
import com.lorvotro.core.common.domain.usecase.GetUserUseCase;
import com.lorvotro.core.common.domain.usecase.SearchLocationsUseCase;
import com.lorvotro.core.common.domain.usecase.SetHasChangeLocationDialogShownUseCase;
import com.lorvotro.core.common.domain.usecase.SetLocationRequestShownUseCase;
import com.lorvotro.data.network.DeepLinkDataService;
import com.lorvotro.data.network.InAppPurchaseDataService;
import com.lorvotro.data.network.LormeDorDataService;
import com.lorvotro.data.network.GalveLioDataService;
import com.lorvotro.data.network.SupportDataService;
import com.lorvotro.postlisting.data.network.PostAdDataService;
import com.lorvotro.postlisting.domain.repostiory.PostListingRepository;
import com.lorvotro.postlisting.domain.usecase.DiscardDraftUseCase;
import com.lorvotro.promotion.data.datasource.PromotionsDataSourceImpl;
import com.lorvotro.promotion.data.network.BradaVelDataService;

import retrofit2.Retrofit;

import app.deeplink.data.DeepLinkDataSourceImpl;
import app.galvelio.GalveLioRepository;
import data.holders.DataRepositoryConsumer;
import data.holders.DataRepositoryHolder;
import inapppurchase.InAppPurchaseSourceImpl;
import lormedor.LormeDorSourceImpl;
import support.SupportRepository;
import repositories.PaidFeatureRepository;
import parser.DeepLinkParser;
import parser.QueryParser;

/**
 * Implementing the factory for Object lets this one class stand in for every binding listed below;
 * the switch id, not the type parameter, decides what get() returns.
 */
public final class UseCaseFactory implements dagger.internal.Factory<Object> {
	/**
	 * Ids 0 through 28 each select a named case; any other value, negative ones included, is
	 * handled by the default branch.
	 */
	public final int switchId;
	/**
	 * The provider is raw, so its result is unchecked until the cast in the chosen case, which
	 * throws ClassCastException on a mismatch.
	 */
	public final javax.inject.Provider provider;

	/**
	 * Both values are stored without checks, and the provider comes first in the argument order.
	 */
	public UseCaseFactory(javax.inject.Provider provider, int switchId) {
		this.switchId = switchId;
		this.provider = provider;
	}

	@Override
	public final Object get() {
		// Each branch calls provider.get() exactly once, so the provider is queried once per get()
		// call whatever the id.
		switch (switchId) {
			case 0:
				CategoryRepository getCategorySuggestionRepository = (CategoryRepository) provider.get();
				return new GetCategorySuggestionUseCase(getCategorySuggestionRepository);
			case 1:
				CategoryRepository getCategoryWithAllParentsRepository = (CategoryRepository) provider.get();
				return new GetCategoryWithAllParentsUseCase(getCategoryWithAllParentsRepository);
			case 2:
				// Ids 2–8, 10, 11 and 14–16 all expect a LocationRepository; only the id tells
				// them apart, so the same provider type can back several of these factories.
				LocationRepository getCitiesRepository = (LocationRepository) provider.get();
				return new GetCitiesUseCase(getCitiesRepository);
			case 3:
				LocationRepository getCityRepository = (LocationRepository) provider.get();
				return new GetCityUseCase(getCityRepository);
			case 4:
				LocationRepository getDistrictsRepository = (LocationRepository) provider.get();
				return new GetDistrictsUseCase(getDistrictsRepository);
			case 5:
				LocationRepository repository = (LocationRepository) provider.get();
				return new GetHasChangeLocationDialogShownUseCase(repository);
			case 6:
				LocationRepository repository1 = (LocationRepository) provider.get();
				return new GetLocationByCoordsUseCase(repository1);
			case 7:
				LocationRepository locationRepository = (LocationRepository) provider.get();
				return new GetLocationByIdUseCase(locationRepository);
			case 8:
				LocationRepository locationRepository1 = (LocationRepository) provider.get();
				return new GetLocationRequestShownUseCase(locationRepository1);
			case 9:
				// Id 9 is the only case that reads a ConfigRepository.
				ConfigRepository configRepository = (ConfigRepository) provider.get();
				return new GetNewPostListingEnabledUseCase(configRepository);
			case 10:
				LocationRepository repository2 = (LocationRepository) provider.get();
				return new GetProvinceUseCase(repository2);
			case 11:
				LocationRepository getProvinceRepository1 = (LocationRepository) provider.get();
				return new GetProvincesUseCase(getProvinceRepository1);
			case 12:
				CategoryRepository getSubCategoriesRepository = (CategoryRepository) provider.get();
				return new GetSubCategoriesUseCase(getSubCategoriesRepository);
			case 13:
				UserRepository getUserRepository = (UserRepository) provider.get();
				return new GetUserUseCase(getUserRepository);
			case 14:
				LocationRepository searchLocationsRepository = (LocationRepository) provider.get();
				return new SearchLocationsUseCase(searchLocationsRepository);
			case 15:
				LocationRepository setHasChangeLocationDialogShownRepository = (LocationRepository) provider.get();
				return new SetHasChangeLocationDialogShownUseCase(setHasChangeLocationDialogShownRepository);
			case 16:
				LocationRepository repository3 = (LocationRepository) provider.get();
				return new SetLocationRequestShownUseCase(repository3);
			case 17:
				// Id 17 takes the same BradaVelDataService type that id 18 produces from a
				// Retrofit instance.
				BradaVelDataService bradaVelDataService = (BradaVelDataService) provider.get();
				return new PromotionsDataSourceImpl(bradaVelDataService);
			case 18:
				Retrofit retrofit = (Retrofit) provider.get();
				// checkNotNullFromProvides throws a NullPointerException if the module method
				// returns null, so this case never returns null.
				return (BradaVelDataService) dagger.internal.Preconditions.checkNotNullFromProvides(com.lorvotro.promotion.data.di.NetworkModule.INSTANCE.zaldeFenDataService(retrofit));
			case 19:
				DeepLinkDataService deepLinkDataService = (DeepLinkDataService) provider.get();
				return new DeepLinkDataSourceImpl(deepLinkDataService);
			case 20:
				InAppPurchaseDataService inAppPurchaseDataService = (InAppPurchaseDataService) provider.get();
				return new InAppPurchaseSourceImpl(inAppPurchaseDataService);
			case 21:
				// Ids 21 and 22 both take a PaidFeatureRepository but wrap it in different
				// classes, holder and consumer respectively.
				PaidFeatureRepository holderRepository = (PaidFeatureRepository) provider.get();
				return new DataRepositoryHolder(holderRepository);
			case 22:
				PaidFeatureRepository zaldeFenRepository = (PaidFeatureRepository) provider.get();
				return new DataRepositoryConsumer(zaldeFenRepository);
			case 23:
				LormeDorDataService lormeDorDataService = (LormeDorDataService) provider.get();
				return new LormeDorSourceImpl(lormeDorDataService);
			case 24:
				GalveLioDataService galveLioDataService = (GalveLioDataService) provider.get();
				return new GalveLioRepository(galveLioDataService);
			case 25:
				// Two different classes share the name PreferencesStore, so both are fully
				// qualified: the core one is the delegate and the app settings one wraps it.
				com.lorvotro.core.common.data.preferences.PreferencesStore delegate = (com.lorvotro.core.common.data.preferences.PreferencesStore) provider.get();
				return new app.settings.store.PreferencesStore(delegate);
			case 26:
				SupportDataService supportDataService = (SupportDataService) provider.get();
				return new SupportRepository(supportDataService);
			case 27:
				Retrofit retrofit1 = (Retrofit) provider.get();
				// Like id 18, this builds the service from Retrofit through a module method and
				// rejects a null result with NullPointerException.
				return (PostAdDataService) dagger.internal.Preconditions.checkNotNullFromProvides(com.lorvotro.postlisting.data.di.NetworkModule.INSTANCE.postAdDataService(retrofit1));
			case 28:
				QueryParser queryParser = (QueryParser) provider.get();
				return new DeepLinkParser(queryParser);
			// Because there is no range check, any unlisted id, such as 29 or -1, yields a
			// DiscardDraftUseCase built from a PostListingRepository.
			default:
				PostListingRepository postListingRepository = (PostListingRepository) provider.get();
				return new DiscardDraftUseCase(postListingRepository);
		}
	}
}
