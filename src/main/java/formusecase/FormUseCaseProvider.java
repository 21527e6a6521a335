/*
 * One class covers thirty bindings: get() switches on kind, calls provider.get() once, casts the
 * value to the one type that kind's constructor or provides method takes, and returns the new
 * object. Nothing is cached, so each get() call makes a new instance, and whether the dependency
 * inside it is shared depends only on the provider passed in. Keeping provider and kind matched is
 * up to the caller: a provider of the wrong type fails with ClassCastException only when get()
 * runs. Kinds outside 0 to 29 end in an AssertionError.
 */
package formusecase;

import android.app.Application;
import app.connectivity.SystemInfoDataSource;

import brandsandmodels.BrandsAndModelsDataSource;

import com.lorvotro.core.common.data.category.CategoryListener;
import com.lorvotro.core.common.data.category.CategoryRepositoryImpl;
import com.lorvotro.core.common.data.category.SmartCategoryDataSource;
import com.lorvotro.core.common.data.config.ConfigDataSourceImpl;
import com.lorvotro.core.common.data.config.ConfigListener;
import com.lorvotro.core.common.data.config.ConfigRepositoryImpl;
import com.lorvotro.core.common.data.db.dao.UserDao;
import com.lorvotro.core.common.data.location.RemoteLocationDataSourceImpl;
import com.lorvotro.core.common.data.location.network.LocationDataService;
import com.lorvotro.core.common.data.preferences.PreferencesModule;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.core.common.data.system.SystemInfoDataSourceImpl;
import com.lorvotro.core.common.data.user.UserDataSourceImpl;
import com.lorvotro.core.common.data.user.UserRepositoryImpl;
import com.lorvotro.core.common.data.user.UserStore;
import com.lorvotro.core.common.domain.repository.CategoryRepository;
import com.lorvotro.data.datasource.chat.ChatMarker;
import com.lorvotro.data.datasource.config.SmartLoadConfigDataSource;
import com.lorvotro.data.datasource.dranolin.SmartDranoLinDataSource;
import com.lorvotro.data.datasource.form.SmartFormDataSource;
import com.lorvotro.data.datasource.mypayments.SmartMyPaymentsDataSource;
import com.lorvotro.data.datasource.shopdetails.SmartShopDetailsDataSource;
import com.lorvotro.data.datasource.staticdata.BreakingPointRefetchPolicy;
import com.lorvotro.data.datasource.systeminfo.SmartSystemInfoDataSource;
import com.lorvotro.data.network.FormDataService;
import com.lorvotro.data.network.MyPaymentsDataService;
import com.lorvotro.data.network.ShopDetailsDataService;
import com.lorvotro.data.network.dranolin.DranoLinDataService;
import com.lorvotro.data.repository.AppVersionRepositoryImpl;
import com.lorvotro.data.repository.BrandsAndModelsSearchRepositoryImpl;
import com.lorvotro.data.repository.SmartCategoryRepository;
import com.lorvotro.data.repository.SmartChatRepository;
import com.lorvotro.postlisting.domain.repostiory.PostListingRepository;
import com.lorvotro.postlisting.domain.usecase.GetCategoryAttributesUseCase;
import com.lorvotro.postlisting.domain.usecase.GetCategoryStaticPlaceholdersUseCase;
import com.lorvotro.postlisting.domain.usecase.GetFormGroupsUseCase;
import com.lorvotro.postlisting.domain.usecase.GetOptionSourceAttributesUseCase;
import com.lorvotro.postlisting.domain.usecase.GetPostedAdUseCase;
import com.lorvotro.postlisting.domain.usecase.GetStaticAttributesUseCase;
import com.lorvotro.postlisting.domain.usecase.GetVirtualAttributesUseCase;
import com.lorvotro.postlisting.domain.usecase.LoadDraftUseCase;
import com.lorvotro.postlisting.domain.usecase.SaveDraftUseCase;
import com.lorvotro.postlisting.domain.usecase.SubmitAdUseCase;
import com.lorvotro.postlisting.domain.usecase.UploadImageUseCase;

import app.repository.AppVersionDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The graph's merged one-provider factory: kind picks what get() builds from provider. 0-10 are
 * the post-listing use cases (1 over the category repository, the rest over the post-listing
 * repository); 11-29 are core and data sources and repositories over their one dependency, 15 the
 * application's shared preferences. Kind 25 is the data layer's
 * system-info source over kind 24.
 */
public final class FormUseCaseProvider implements Factory<Object> {
    /**
     * It is left raw so one field can serve every kind; each case casts what it returns, for
     * example to PostListingRepository for kinds 0 and 2 through 10.
     */
    public final Provider provider;
    /**
     * Within this class, only get()'s switch reads it.
     */
    public final int kind;

    /**
     * Both arguments are stored unchecked, so a mismatched pair shows up only when get() first
     * runs.
     */
    public FormUseCaseProvider(Provider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    /**
     * This is Factory's get(), which the graph calls each time it needs the bound object.
     */
    @Override
    public Object get() {
        // Each branch asks the provider exactly once; a provider that makes a new object on every
        // call gives each built object its own dependency.
        switch (kind) {
            case 0:
                // Kinds 0 and 2 to 10 all cast this way, so one PostListingRepository provider
                // fits all ten of these factories.
                return new GetCategoryAttributesUseCase((PostListingRepository) provider.get());
            case 1:
                // Kind 1 is the one use case here that casts to CategoryRepository rather than
                // PostListingRepository.
                return new GetCategoryStaticPlaceholdersUseCase((CategoryRepository) provider.get());
            case 2:
                return new GetFormGroupsUseCase((PostListingRepository) provider.get());
            case 3:
                return new GetOptionSourceAttributesUseCase((PostListingRepository) provider.get());
            case 4:
                return new GetPostedAdUseCase((PostListingRepository) provider.get());
            case 5:
                return new GetStaticAttributesUseCase((PostListingRepository) provider.get());
            case 6:
                return new GetVirtualAttributesUseCase((PostListingRepository) provider.get());
            case 7:
                return new LoadDraftUseCase((PostListingRepository) provider.get());
            case 8:
                return new SaveDraftUseCase((PostListingRepository) provider.get());
            case 9:
                return new SubmitAdUseCase((PostListingRepository) provider.get());
            case 10:
                return new UploadImageUseCase((PostListingRepository) provider.get());
            case 11:
                // For kind 11, provider.get() returns the category source, which is cast to
                // SmartCategoryDataSource and passed to a new CategoryRepositoryImpl.
                return new CategoryRepositoryImpl((SmartCategoryDataSource) provider.get());
            case 12:
                // Kinds 12, 18 and 23 all cast to PreferencesStore, so the same store provider can
                // back three factories.
                return new ConfigDataSourceImpl((PreferencesStore) provider.get());
            case 13:
                return new ConfigRepositoryImpl((ConfigListener) provider.get());
            case 14:
                return new RemoteLocationDataSourceImpl((LocationDataService) provider.get());
            case 15:
                // checkNotNullFromProvides throws NullPointerException when sharedPreferences(...)
                // returns null, so kind 15 never hands out a null.
                return Preconditions.checkNotNullFromProvides(PreferencesModule.sharedPreferencesProvider.sharedPreferences((Application) provider.get()));
            case 16:
                return new UserDataSourceImpl((UserDao) provider.get());
            case 17:
                return new UserRepositoryImpl((UserStore) provider.get());
            case 18:
                // This object and kind 12's ConfigDataSourceImpl are built from the same store
                // type, yet each call makes a separate object.
                return new SmartLoadConfigDataSource((PreferencesStore) provider.get());
            case 19:
                return new SmartFormDataSource((FormDataService) provider.get());
            case 20:
                return new SmartMyPaymentsDataSource((MyPaymentsDataService) provider.get());
            case 21:
                return new SmartDranoLinDataSource((DranoLinDataService) provider.get());
            case 22:
                return new SmartShopDetailsDataSource((ShopDetailsDataService) provider.get());
            case 23:
                return new BreakingPointRefetchPolicy((PreferencesStore) provider.get());
            case 24:
                // Kinds 15 and 24 both take the Application, so one application provider can serve
                // both.
                return new SystemInfoDataSourceImpl((Application) provider.get());
            case 25:
                return new SmartSystemInfoDataSource((SystemInfoDataSource) provider.get());
            case 26:
                return new AppVersionRepositoryImpl((AppVersionDataSource) provider.get());
            case 27:
                return new BrandsAndModelsSearchRepositoryImpl((BrandsAndModelsDataSource) provider.get());
            case 28:
                return new SmartCategoryRepository((CategoryListener) provider.get());
            case 29:
                // Kind 29 is the highest kind with a case; any new binding must take the next
                // number and its own case above the default.
                return new SmartChatRepository((ChatMarker) provider.get());
            default:
                // Any kind outside 0 to 29 lands here; for kind 30, new AssertionError(30) carries
                // the message "30".
                throw new AssertionError(kind);
        }
    }
}
