/*
 * Reads and writes rows of the favorite table through Room. Each blocking call runs in its own
 * transaction and, when a Sentry span is active, inside a child "db" span whose status records
 * success or the thrown exception. Fixed-shape writes reuse pooled statements held in fields, and
 * each is released after its transaction ends. Writes over a list of ids compile a fresh statement
 * with one placeholder per id. Blocking reads map each cursor row into a FavoriteEntity column by
 * column, while the reactive reads hand a prepared query to a callable that RxJava runs later, and
 * flags are stored as 1 or 0 and read back with a nonzero test.
 */
package app.db.dao2;

import app.db.dao.RoomDaoCallable;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.FavoriteAdDao;
import com.lorvotro.core.common.data.db.entity.FavoriteEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements FavoriteAdDao over the database passed to the constructor; every statement holder
 * below is bound to that same database.
 */
public final class FavoriteAdDaoImpl implements FavoriteAdDao {
    /**
     * Database that every method here begins transactions on and compiles or queries against.
     */
    public final LorvotroDatabase_Impl db;
    public final EntityInsertAdapter insertAdapter;
    /**
     * Pooled statement used only by update, with three arguments bound before each run; it must be
     * released after each acquire so the pool can hand it out again.
     */
    public final MultiTableDeleteStatement updateStatement;
    /**
     * Pooled statement shared by remove and removeAll, run with no bound arguments.
     */
    public final MultiTableDeleteStatement deleteAllStatement;

    public FavoriteAdDaoImpl(LorvotroDatabase_Impl _db) {
        this.db = _db;
        this.insertAdapter = new EntityInsertAdapter(_db, 18);
        this.updateStatement = new MultiTableDeleteStatement(_db, 2);
        this.deleteAllStatement = new MultiTableDeleteStatement(_db, 1);
    }

    @Override
    public Completable insert(final FavoriteEntity favoriteEntity) {
        return Completable.fromCallable(new RoomDaoCallable(5, this, favoriteEntity));
    }

    @Override
    public void update(final long adId, final boolean isFavorite, final boolean isSync) {
        final ISpan _tmp = Sentry.getSpan();
        ISpan _sqlSpan = null;
        if (_tmp != null) {
            // A child span is created only when a trace is active, and every span call below is
            // guarded by a null check, so the method behaves the same without tracing.
            _sqlSpan = _tmp.startChild("db", "com.lorvotro.core.common.data.db.dao.FavoriteAdDao");
        }
        final RoomDatabase _db = this.db;
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // it throws before any statement is acquired.
        _db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, isFavorite ? 1 : 0);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, isSync ? 1 : 0);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, adId);
        // setTransactionSuccessful must run before endTransaction for the change to commit; if
        // executeUpdateDelete throws, that call is skipped and endTransaction rolls the change
        // back.
        _db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            _db.setTransactionSuccessful();
            if (_sqlSpan != null) {
                _sqlSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception _ex) {
            if (_sqlSpan != null) {
                _sqlSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _sqlSpan.setThrowable(_ex);
            }
            // The span records the error, and then the same exception is rethrown to the caller.
            throw _ex;
        } finally {
            // The nested try releases the pooled statement even if ending the transaction itself
            // throws; the span is finished after that on every path.
            try {
                _db.endTransaction();
            } finally {
                this.updateStatement.release(_stmt);
            }
            if (_sqlSpan != null) {
                _sqlSpan.finish();
            }
        }
    }

    @Override
    public void updateAll(final List<Long> ids, final boolean isFavorite, final boolean isSync) {
        final ISpan _tmp = Sentry.getSpan();
        ISpan _sqlSpan = null;
        if (_tmp != null) {
            _sqlSpan = _tmp.startChild("db", "com.lorvotro.core.common.data.db.dao.FavoriteAdDao");
        }
        final RoomDatabase _db = this.db;
        _db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("Update favorite set  is_favorite=");
        _stringBuilder.append("?");
        _stringBuilder.append(", is_synced=");
        _stringBuilder.append("?");
        _stringBuilder.append(" where id In (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call rather than taken from a pool, because its text depends on
        // the list size.
        final SupportSQLiteStatement _stmt = _db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, isFavorite ? 1 : 0);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, isSync ? 1 : 0);
        _argIndex = 3;
        // Null elements are bound as SQL NULL, and the argument index advances once per element,
        // so each id lands on the placeholder matching its list position.
        for (Long _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        _db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            _db.setTransactionSuccessful();
            if (_sqlSpan != null) {
                _sqlSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception _ex) {
            if (_sqlSpan != null) {
                _sqlSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _sqlSpan.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            _db.endTransaction();
            if (_sqlSpan != null) {
                _sqlSpan.finish();
            }
        }
    }

    @Override
    public void insertOrUpdate(final FavoriteEntity favoriteEntity) {
        final ISpan _tmp = Sentry.getSpan();
        ISpan _sqlSpan = null;
        if (_tmp != null) {
            _sqlSpan = _tmp.startChild("db", "com.lorvotro.core.common.data.db.dao.FavoriteAdDao");
        }
        final RoomDatabase _db = this.db;
        _db.beginTransaction();
        try {
            FavoriteAdDao.super.insertOrUpdate(favoriteEntity);
            _db.setTransactionSuccessful();
            if (_sqlSpan != null) {
                _sqlSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception _ex) {
            if (_sqlSpan != null) {
                _sqlSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _sqlSpan.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            _db.endTransaction();
            if (_sqlSpan != null) {
                _sqlSpan.finish();
            }
        }
    }

    @Override
    public void delete(final List<Long> ids) {
        final ISpan _tmp = Sentry.getSpan();
        ISpan _sqlSpan = null;
        if (_tmp != null) {
            _sqlSpan = _tmp.startChild("db", "com.lorvotro.core.common.data.db.dao.FavoriteAdDao");
        }
        final RoomDatabase _db = this.db;
        _db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("Delete FROM favorite WHERE id In (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = _db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        _db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            _db.setTransactionSuccessful();
            if (_sqlSpan != null) {
                _sqlSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception _ex) {
            if (_sqlSpan != null) {
                _sqlSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _sqlSpan.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            _db.endTransaction();
            if (_sqlSpan != null) {
                _sqlSpan.finish();
            }
        }
    }

    @Override
    public void remove() {
        final ISpan _tmp = Sentry.getSpan();
        ISpan _sqlSpan = null;
        if (_tmp != null) {
            _sqlSpan = _tmp.startChild("db", "com.lorvotro.core.common.data.db.dao.FavoriteAdDao");
        }
        final RoomDatabase _db = this.db;
        _db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        _db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            _db.setTransactionSuccessful();
            if (_sqlSpan != null) {
                _sqlSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception _ex) {
            if (_sqlSpan != null) {
                _sqlSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _sqlSpan.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            try {
                _db.endTransaction();
            } finally {
                this.deleteAllStatement.release(_stmt);
            }
            if (_sqlSpan != null) {
                _sqlSpan.finish();
            }
        }
    }

    @Override
    public int removeAll() {
        final ISpan _tmp = Sentry.getSpan();
        ISpan _sqlSpan = null;
        if (_tmp != null) {
            _sqlSpan = _tmp.startChild("db", "com.lorvotro.core.common.data.db.dao.FavoriteAdDao");
        }
        final RoomDatabase _db = this.db;
        _db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        _db.beginTransaction();
        final int _result;
        try {
            _result = _stmt.executeUpdateDelete();
            _db.setTransactionSuccessful();
            if (_sqlSpan != null) {
                _sqlSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception _ex) {
            if (_sqlSpan != null) {
                _sqlSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _sqlSpan.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            try {
                _db.endTransaction();
            } finally {
                this.deleteAllStatement.release(_stmt);
            }
            if (_sqlSpan != null) {
                _sqlSpan.finish();
            }
        }
        return _result;
    }

    @Override
    public Maybe selectById(final long id) {
        final String _sql = "SELECT * FROM favorite WHERE is_favorite = 1 AND id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return Maybe.fromCallable(new FavoriteAdQueryCallable(this, _statement, 1));
    }

    @Override
    public FavoriteEntity selectByIdSync(final long id) {
        final ISpan _tmp = Sentry.getSpan();
        ISpan _sqlSpan = null;
        if (_tmp != null) {
            _sqlSpan = _tmp.startChild("db", "com.lorvotro.core.common.data.db.dao.FavoriteAdDao");
        }
        final String _sql = "SELECT * FROM favorite WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final RoomDatabase _db = this.db;
        _db.assertNotSuspendingTransaction();
        // The query runs outside a transaction; the cursor is closed in finally, and the
        // RoomSQLiteQuery is released last so Room can reuse it.
        final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
        try {
            // Column positions are looked up once by name before any row is read;
            // getColumnIndexOrThrow throws if the result lacks a column, and the catch then
            // records that on the span.
            final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfThumbImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_image_url");
            final int _cursorIndexOfThumbVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_video_url");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfNeighborhood = CursorUtil.getColumnIndexOrThrow(_cursor, "neighborhood");
            final int _cursorIndexOfSortInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_info");
            final int _cursorIndexOfShopLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_logo");
            final int _cursorIndexOfPriceString = CursorUtil.getColumnIndexOrThrow(_cursor, "price_string");
            final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
            final FavoriteEntity _result;
            if (_cursor.moveToFirst()) {
                final long _tmpAdId = _cursor.getLong(_cursorIndexOfAdId);
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpTitle;
                // Each text column is checked with isNull first, so a SQL NULL becomes a Java null
                // without going through getString.
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpThumbImageUrl;
                if (_cursor.isNull(_cursorIndexOfThumbImageUrl)) {
                    _tmpThumbImageUrl = null;
                } else {
                    _tmpThumbImageUrl = _cursor.getString(_cursorIndexOfThumbImageUrl);
                }
                final String _tmpThumbVideoUrl;
                if (_cursor.isNull(_cursorIndexOfThumbVideoUrl)) {
                    _tmpThumbVideoUrl = null;
                } else {
                    _tmpThumbVideoUrl = _cursor.getString(_cursorIndexOfThumbVideoUrl);
                }
                final String _tmpLocation;
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                    _tmpLocation = null;
                } else {
                    _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                }
                final String _tmpNeighborhood;
                if (_cursor.isNull(_cursorIndexOfNeighborhood)) {
                    _tmpNeighborhood = null;
                } else {
                    _tmpNeighborhood = _cursor.getString(_cursorIndexOfNeighborhood);
                }
                final String _tmpSortInfo;
                if (_cursor.isNull(_cursorIndexOfSortInfo)) {
                    _tmpSortInfo = null;
                } else {
                    _tmpSortInfo = _cursor.getString(_cursorIndexOfSortInfo);
                }
                final String _tmpShopLogo;
                if (_cursor.isNull(_cursorIndexOfShopLogo)) {
                    _tmpShopLogo = null;
                } else {
                    _tmpShopLogo = _cursor.getString(_cursorIndexOfShopLogo);
                }
                final String _tmpPriceString;
                if (_cursor.isNull(_cursorIndexOfPriceString)) {
                    _tmpPriceString = null;
                } else {
                    _tmpPriceString = _cursor.getString(_cursorIndexOfPriceString);
                }
                final boolean _tmpIsSynced;
                final int _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
                // Any nonzero stored value reads as true, and 0 reads as false.
                _tmpIsSynced = _tmp_1 != 0;
                final boolean _tmpIsFavorite;
                final int _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
                _tmpIsFavorite = _tmp_2 != 0;
                // The argument order must match the FavoriteEntity constructor: ad_id, then id,
                // then the eight text columns, then is_synced and is_favorite.
                _result = new FavoriteEntity(_tmpAdId, _tmpId, _tmpTitle, _tmpThumbImageUrl, _tmpThumbVideoUrl, _tmpLocation, _tmpNeighborhood, _tmpSortInfo, _tmpShopLogo, _tmpPriceString, _tmpIsSynced, _tmpIsFavorite);
            } else {
                _result = null;
            }
            // the span is finished with OK status on success
            if (_sqlSpan != null) {
                _sqlSpan.setStatus(SpanStatus.OK);
            }
            return _result;
        } catch (Exception _ex) {
            if (_sqlSpan != null) {
                _sqlSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _sqlSpan.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            _cursor.close();
            if (_sqlSpan != null) {
                _sqlSpan.finish();
            }
            _statement.release();
        }
    }

    @Override
    public Flowable selectAll() {
        final String _sql = "SELECT * FROM favorite Where is_favorite = 1 ORDER BY ad_id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(db, false, new String[]{"favorite"}, new FavoriteAdQueryCallable(this, _statement, 0));
    }

    @Override
    public List<Long> insertAll(final List<FavoriteEntity> adList) {
        final ISpan _tmp = Sentry.getSpan();
        ISpan _sqlSpan = null;
        if (_tmp != null) {
            _sqlSpan = _tmp.startChild("db", "com.lorvotro.core.common.data.db.dao.FavoriteAdDao");
        }
        final RoomDatabase _db = this.db;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        try {
            final List<Long> _result = this.insertAdapter.insertAndReturnIdsList(adList);
            _db.setTransactionSuccessful();
            if (_sqlSpan != null) {
                _sqlSpan.setStatus(SpanStatus.OK);
            }
            return _result;
        } catch (Exception _ex) {
            if (_sqlSpan != null) {
                _sqlSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _sqlSpan.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            _db.endTransaction();
            if (_sqlSpan != null) {
                _sqlSpan.finish();
            }
        }
    }

    @Override
    public List<FavoriteEntity> selectMatchSync(final boolean isNeedSync) {
        final ISpan _tmp = Sentry.getSpan();
        ISpan _sqlSpan = null;
        if (_tmp != null) {
            _sqlSpan = _tmp.startChild("db", "com.lorvotro.core.common.data.db.dao.FavoriteAdDao");
        }
        final String _sql = "SELECT * FROM favorite WHERE is_synced=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, isNeedSync ? 1 : 0);
        final RoomDatabase _db = this.db;
        _db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
        try {
            final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfThumbImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_image_url");
            final int _cursorIndexOfThumbVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_video_url");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfNeighborhood = CursorUtil.getColumnIndexOrThrow(_cursor, "neighborhood");
            final int _cursorIndexOfSortInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_info");
            final int _cursorIndexOfShopLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_logo");
            final int _cursorIndexOfPriceString = CursorUtil.getColumnIndexOrThrow(_cursor, "price_string");
            final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
            // The list is sized to the cursor's row count up front, and moveToNext starts before
            // the first row, so every row is visited once.
            final List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FavoriteEntity _item;
                final long _tmpAdId = _cursor.getLong(_cursorIndexOfAdId);
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpThumbImageUrl;
                if (_cursor.isNull(_cursorIndexOfThumbImageUrl)) {
                    _tmpThumbImageUrl = null;
                } else {
                    _tmpThumbImageUrl = _cursor.getString(_cursorIndexOfThumbImageUrl);
                }
                final String _tmpThumbVideoUrl;
                if (_cursor.isNull(_cursorIndexOfThumbVideoUrl)) {
                    _tmpThumbVideoUrl = null;
                } else {
                    _tmpThumbVideoUrl = _cursor.getString(_cursorIndexOfThumbVideoUrl);
                }
                final String _tmpLocation;
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                    _tmpLocation = null;
                } else {
                    _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                }
                final String _tmpNeighborhood;
                if (_cursor.isNull(_cursorIndexOfNeighborhood)) {
                    _tmpNeighborhood = null;
                } else {
                    _tmpNeighborhood = _cursor.getString(_cursorIndexOfNeighborhood);
                }
                final String _tmpSortInfo;
                if (_cursor.isNull(_cursorIndexOfSortInfo)) {
                    _tmpSortInfo = null;
                } else {
                    _tmpSortInfo = _cursor.getString(_cursorIndexOfSortInfo);
                }
                final String _tmpShopLogo;
                if (_cursor.isNull(_cursorIndexOfShopLogo)) {
                    _tmpShopLogo = null;
                } else {
                    _tmpShopLogo = _cursor.getString(_cursorIndexOfShopLogo);
                }
                final String _tmpPriceString;
                if (_cursor.isNull(_cursorIndexOfPriceString)) {
                    _tmpPriceString = null;
                } else {
                    _tmpPriceString = _cursor.getString(_cursorIndexOfPriceString);
                }
                final boolean _tmpIsSynced;
                final int _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
                _tmpIsSynced = _tmp_1 != 0;
                final boolean _tmpIsFavorite;
                final int _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
                _tmpIsFavorite = _tmp_2 != 0;
                _item = new FavoriteEntity(_tmpAdId, _tmpId, _tmpTitle, _tmpThumbImageUrl, _tmpThumbVideoUrl, _tmpLocation, _tmpNeighborhood, _tmpSortInfo, _tmpShopLogo, _tmpPriceString, _tmpIsSynced, _tmpIsFavorite);
                _result.add(_item);
            }
            // the span is finished with OK status on success
            if (_sqlSpan != null) {
                _sqlSpan.setStatus(SpanStatus.OK);
            }
            return _result;
        } catch (Exception _ex) {
            if (_sqlSpan != null) {
                _sqlSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _sqlSpan.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            _cursor.close();
            if (_sqlSpan != null) {
                _sqlSpan.finish();
            }
            _statement.release();
        }
    }

    @Override
    public void insertSync(final FavoriteEntity favoriteEntity) {
        final ISpan _tmp = Sentry.getSpan();
        ISpan _sqlSpan = null;
        if (_tmp != null) {
            _sqlSpan = _tmp.startChild("db", "com.lorvotro.core.common.data.db.dao.FavoriteAdDao");
        }
        final RoomDatabase _db = this.db;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        try {
            this.insertAdapter.insert(favoriteEntity);
            _db.setTransactionSuccessful();
            if (_sqlSpan != null) {
                _sqlSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception _ex) {
            if (_sqlSpan != null) {
                _sqlSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _sqlSpan.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            _db.endTransaction();
            if (_sqlSpan != null) {
                _sqlSpan.finish();
            }
        }
    }
}
