package app.defaults;

import com.lorvotro.core.common.data.db.LorvotroDatabase;
import com.lorvotro.core.common.data.di.EntityModule;
import com.lorvotro.core.common.data.di.NetworkModule;
import com.lorvotro.core.common.data.file.FileRepositoryImpl;
import datasource.LocalFileDataSource;
import com.lorvotro.core.common.data.file.LocalFileDataSourceImpl;
import com.lorvotro.core.common.data.preferences.PreferencesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Shared factory of four core bindings over one provider, following DaoProvider's kinds: 0 the
 * virtual-attributes DAO (database), 1 the location service (Retrofit), 2 the file repository
 * (local file source), 3 the local file source (preferences).
 */
public final class ImageCacheProviderFactory implements Factory<Object> {
    public final Provider provider;
    public final int kind;

    public ImageCacheProviderFactory(Provider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.virtualAttributesDao((LorvotroDatabase) provider.get()));
            case 1:
                return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.locationDataService((Retrofit) provider.get()));
            case 2:
                return new FileRepositoryImpl((LocalFileDataSource) provider.get());
            default:
                return new LocalFileDataSourceImpl((PreferencesStore) provider.get());
        }
    }
}
