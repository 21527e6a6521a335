package provider;

import android.app.Application;

import com.lorvotro.analytics.base.AnalyticsModule;
import com.lorvotro.core.common.data.db.dao.AttributeDao;
import com.lorvotro.core.common.data.db.dao.CategoryDao;
import com.lorvotro.core.common.data.db.dao.UserDao;
import com.lorvotro.data.datasource.addetails.AdDetailsRateDialogHelper;
import com.lorvotro.data.datasource.notifications.NotificationsMarker;
import com.lorvotro.data.repository.NotificationsRepositoryImpl;
import com.lorvotro.data.repository.SmartDeepLinkRepository;

import app.db.dao2.AdDetailsCallCountDao;
import app.deeplink.data.DeepLinkDataSource;
import parser.DeepLinkParser;
import parser.QueryParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Shared factory of five two-binding objects: kind 0 the query parser (attributes, categories),
 * kind 1 the analytics module's Rudder client (application), kind 2 the ad-details rate-dialog
 * helper (user, call counts), kind 3 the deep-link repository (source, parser), kind 4 the
 * notifications repository (source, query parser).
 */
public final class RepositoryProviderFactory implements Factory<Object> {
    public final AnalyticsModule module;
    public final Provider first;
    public final Provider second;
    public final int kind;

    public RepositoryProviderFactory(Provider first, Provider second, int kind) {
        this.module = null;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /** Kind 1: the module's provider method, over the application. */
    public RepositoryProviderFactory(AnalyticsModule module, Provider first, int kind) {
        this.module = module;
        this.first = first;
        this.second = null;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new QueryParser((AttributeDao) first.get(), (CategoryDao) second.get());
            case 1:
                return Preconditions.checkNotNullFromProvides(module.provideZeblineTracker((Application) first.get()));
            case 2:
                return new AdDetailsRateDialogHelper((UserDao) first.get(), (AdDetailsCallCountDao) second.get());
            case 3:
                return new SmartDeepLinkRepository((DeepLinkDataSource) first.get(), (DeepLinkParser) second.get());
            default:
                return new NotificationsRepositoryImpl((NotificationsMarker) first.get(), (QueryParser) second.get());
        }
    }
}
