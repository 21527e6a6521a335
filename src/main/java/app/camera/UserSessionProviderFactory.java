package app.camera;

import com.lorvotro.common.util.DeviceUUIDGenerator;
import com.lorvotro.core.common.data.db.dao.CategoryDao;
import com.lorvotro.core.common.data.db.dao.CityDao;
import com.lorvotro.core.common.data.db.dao.DistrictDao;
import com.lorvotro.core.common.data.db.dao.FavoriteAdDao;
import com.lorvotro.core.common.data.db.dao.ProvinceDao;
import com.lorvotro.core.common.data.db.dao.SelectedLocationDao;
import com.lorvotro.core.common.data.db.dao.UserDao;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.data.datasource.location.LocationDataSourceImpl;
import com.lorvotro.data.datasource.savedsearch.SmartSavedSearchDataSource;
import com.lorvotro.data.network.LocationDataService;
import com.lorvotro.data.network.SavedSearchDataService;

import app.db.dao2.ChatTransactionDao;
import app.db.dao2.ChatUnreadDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Shared factory of three local data sources over six bindings: kind 0 the local user store
 * (preferences, user, favourite ads, chats, unread chats, device id), kind 1 the location source
 * (provinces, cities, districts, preferences, selected location, location service), kind 2 the
 * saved-search source (saved-search service, categories, provinces, cities, districts, user). The
 * providers are positional, in each constructor's order.
 */
public final class UserSessionProviderFactory implements Factory<Object> {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final Provider sixth;
    public final int kind;

    public UserSessionProviderFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new LocalDataStore((PreferencesStore) first.get(), (UserDao) second.get(), (FavoriteAdDao) third.get(), (ChatTransactionDao) fourth.get(), (ChatUnreadDao) fifth.get(), (DeviceUUIDGenerator) sixth.get());
            case 1:
                return new LocationDataSourceImpl((ProvinceDao) first.get(), (CityDao) second.get(), (DistrictDao) third.get(), (PreferencesStore) fourth.get(), (SelectedLocationDao) fifth.get(), (LocationDataService) sixth.get());
            default:
                return new SmartSavedSearchDataSource((SavedSearchDataService) first.get(), (CategoryDao) second.get(), (ProvinceDao) third.get(), (CityDao) fourth.get(), (DistrictDao) fifth.get(), (UserDao) sixth.get());
        }
    }
}
