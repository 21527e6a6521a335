package features;

import android.content.SharedPreferences;

import com.lorvotro.core.common.data.db.dao.SearchHistoryDao;
import com.lorvotro.core.common.data.di.DataModule;
import com.lorvotro.core.common.data.preferences.AppPreferences;
import com.lorvotro.data.network.NetworkModule;
import com.lorvotro.data.network.chat.ChatXmppServiceImpl;
import com.lorvotro.inapppurchase.InAppPurchaseFragmentHolder;
import com.lorvotro.inapppurchase.InAppPurchaseManager;
import com.lorvotro.postlisting.domain.usecase.UploadImageUseCase;
import com.lorvotro.postlisting.presentation.post_ad.ImageUploadManager;
import com.lorvotro.promotion.di.BradaVelProviderImpl;

import brandsandmodels.BrandsAndModelsLocalDataSource;
import data.holders.DataRepositoryHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Shared factory of seven one-binding objects: kind 0 the brands-and-models search history source
 * (search history DAO), 1 the app preferences (shared preferences, with the default config and
 * theme texts), 2 the in-app purchase manager (its fragment holder), 3 the post-listing image
 * upload manager (upload use case), 4 the promotion provider (BradaVel holder), 5 the chat REST
 * service (Retrofit), 6 the chat XMPP service (its implementation).
 */
public final class FeatureFlags implements Factory<Object> {
    public final Provider provider;
    public final int kind;

    public FeatureFlags(Provider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new BrandsAndModelsLocalDataSource((SearchHistoryDao) provider.get());
            case 1:
                return new AppPreferences((SharedPreferences) provider.get(), DataModule.defaultConfigJson(), DataModule.defaultThemeOptionsJson());
            case 2:
                return new InAppPurchaseManager((InAppPurchaseFragmentHolder) provider.get());
            case 3:
                return new ImageUploadManager((UploadImageUseCase) provider.get());
            case 4:
                return new BradaVelProviderImpl((DataRepositoryHolder) provider.get());
            case 5:
                return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.chatDataService((Retrofit) provider.get()));
            default:
                return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.chatXmppService((ChatXmppServiceImpl) provider.get()));
        }
    }
}
