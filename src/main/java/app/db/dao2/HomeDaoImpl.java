/*
 * Stores and reads home rows through the Room database passed in. Every blocking write has the
 * same shape: a child "db" span of the current Sentry span when one exists, and one transaction
 * per call that commits only after the work returns. On a throw, the write rolls back, marks the
 * span INTERNAL_ERROR and rethrows. Six converters are created per DAO and held as fields, and the
 * insertion adapter receives this DAO along with the database. selectAll exposes the table as an
 * RxJava Flowable.
 */
package app.db.dao2;

import app.db.dao.RoomDaoCallable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.converter.AdListConverter;
import com.lorvotro.core.common.data.db.converter.CategoryListConverter;
import com.lorvotro.core.common.data.db.converter.HomeTabsConverter;
import com.lorvotro.core.common.data.db.converter.HorizontalAdsConverter;
import com.lorvotro.core.common.data.db.converter.MarketingBannerConverter;
import com.lorvotro.core.common.data.db.converter.NativeAdListConverter;
import com.lorvotro.core.common.data.db.dao.HomeDao;
import com.lorvotro.core.common.data.db.entity.HomeEntity;

import io.reactivex.Flowable;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.List;

public final class HomeDaoImpl implements HomeDao {
    public final LorvotroDatabase_Impl db;

    public final DbEntityInsertionAdapter insertAdapter;

    public final MultiTableDeleteStatement removeAllStatement;

    public final MultiTableDeleteStatement removeStatement;

    public final MarketingBannerConverter marketingBannerConverter;

    public final CategoryListConverter categoryListConverter;

    public final AdListConverter adListConverter;

    public final HorizontalAdsConverter horizontalAdsConverter;

    public final HomeTabsConverter homeTabsConverter;

    public final NativeAdListConverter nativeAdListConverter;

    /**
     * The converter fields are set before this is handed to the insertion adapter, so anything the
     * adapter reads from this DAO while it is constructed already sees them.
     */
    public HomeDaoImpl(LorvotroDatabase_Impl __db) {
        this.marketingBannerConverter = new MarketingBannerConverter();
        this.categoryListConverter = new CategoryListConverter();
        this.adListConverter = new AdListConverter();
        this.horizontalAdsConverter = new HorizontalAdsConverter();
        this.homeTabsConverter = new HomeTabsConverter();
        this.nativeAdListConverter = new NativeAdListConverter();
        this.db = __db;
        this.insertAdapter = new DbEntityInsertionAdapter(this, __db, 2);
        this.removeAllStatement = new MultiTableDeleteStatement(__db, 5);
        this.removeStatement = new MultiTableDeleteStatement(__db, 6);
    }

    /**
     * Writes one entity through the shared adapter in its own transaction; the list overload below
     * uses the same adapter.
     */
    @Override
    public void insert(HomeEntity home) {
        ISpan _performanceSpan = Sentry.getSpan();
        ISpan _dbSpan = null;
        if (_performanceSpan != null) {
            _dbSpan = _performanceSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.HomeDao");
        }
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertAdapter.insert(home);
            // Must come before endTransaction, or the finally block rolls the insert back.
            this.db.setTransactionSuccessful();
            if (_dbSpan != null) {
                _dbSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (_dbSpan != null) {
                _dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _dbSpan.setThrowable(e);
            }
            throw e;
        } finally {
            this.db.endTransaction();
            if (_dbSpan != null) {
                _dbSpan.finish();
            }
        }
    }

    /**
     * All items go through the adapter in one transaction, so a failure on any item also undoes
     * the items this call already wrote.
     */
    @Override
    public void insert(List<HomeEntity> items) {
        ISpan _performanceSpan = Sentry.getSpan();
        ISpan _dbSpan = null;
        if (_performanceSpan != null) {
            _dbSpan = _performanceSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.HomeDao");
        }
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertAdapter.insert(items);
            this.db.setTransactionSuccessful();
            if (_dbSpan != null) {
                _dbSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (_dbSpan != null) {
                _dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _dbSpan.setThrowable(e);
            }
            throw e;
        } finally {
            this.db.endTransaction();
            if (_dbSpan != null) {
                _dbSpan.finish();
            }
        }
    }

    /**
     * Runs the statement held by removeAllStatement, with no bound argument, inside a transaction,
     * in the same acquire and release order as remove.
     */
    @Override
    public void removeAll() {
        ISpan _performanceSpan = Sentry.getSpan();
        ISpan _dbSpan = null;
        if (_performanceSpan != null) {
            _dbSpan = _performanceSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.HomeDao");
        }
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.removeAllStatement.acquire();
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            if (_dbSpan != null) {
                _dbSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (_dbSpan != null) {
                _dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _dbSpan.setThrowable(e);
            }
            throw e;
        } finally {
            // The inner finally hands the statement back even if ending the transaction throws.
            try {
                this.db.endTransaction();
            } finally {
                this.removeAllStatement.release(_stmt);
            }
            if (_dbSpan != null) {
                _dbSpan.finish();
            }
        }
    }

    /**
     * Binds version into the acquired statement before the transaction opens, then executes it.
     * The update count is ignored, so a delete that matches no row is not treated as an error.
     */
    @Override
    public void remove(long version) {
        ISpan _performanceSpan = Sentry.getSpan();
        ISpan _dbSpan = null;
        if (_performanceSpan != null) {
            _dbSpan = _performanceSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.HomeDao");
        }
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.removeStatement.acquire();
        // SQLite bind indexes start at 1, so the first placeholder is index 1, not 0.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, version);
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            if (_dbSpan != null) {
                _dbSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (_dbSpan != null) {
                _dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _dbSpan.setThrowable(e);
            }
            throw e;
        } finally {
            try {
                this.db.endTransaction();
            } finally {
                this.removeStatement.release(_stmt);
            }
            if (_dbSpan != null) {
                _dbSpan.finish();
            }
        }
    }

    /**
     * Only builds the query here, with no arguments and no span. Room runs the callable when the
     * Flowable is subscribed, and again each time the home table is invalidated.
     */
    @Override
    public Flowable<List<HomeEntity>> selectAll() {
        final String _sql = "SELECT * FROM home";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final RoomDaoCallable f1 = new RoomDaoCallable(8, this, _statement);
        return RxRoom.createFlowable(this.db, false, new String[]{"home"}, f1);
    }
}
