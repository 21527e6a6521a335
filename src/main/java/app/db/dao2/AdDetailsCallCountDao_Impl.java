/*
 * Gives RxJava and synchronous access to the ad_details_call_count table, which holds a listingId,
 * a count, an isUsed flag and lastTimeMillis. The insert, insertOrIgnore, setUsed and increase
 * methods return Completables that wrap a callable holding this object, so nothing touches the
 * database until subscription. removeExpires runs at once, and getAdDetailsCallCountEntitySync
 * reads at once. Both wrap their work in a Sentry child span when a parent span exists, marking it
 * OK or INTERNAL_ERROR and finishing it in finally. The update statements are shared fields,
 * acquired and released around each use.
 */
package app.db.dao2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.dao.RoomDaoCallable;
import app.db.dao.StatementQueries;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.entity.AdDetailsCallCountEntity;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

@SuppressWarnings("unchecked")
public final class AdDetailsCallCountDao_Impl extends AdDetailsCallCountDao {
  public final LorvotroDatabase_Impl __db;

  public final EntityInsertAdapter __insertAdapterOfAdDetailsCallCountEntity;

  public final StatementQueries __updateStatementOfSetUsed;

  public final EntityInsertAdapter __insertionAdapterOfAdDetailsCallCountEntity_1;

  public final StatementQueries __updateStatementOfIncrease;

  public final StatementQueries __updateStatementOfRemoveExpires;

  public AdDetailsCallCountDao_Impl(final LorvotroDatabase_Impl __db) {
    this.__db = __db;
    // The number picks the adapter or statement variant for this table.
    this.__insertAdapterOfAdDetailsCallCountEntity = new EntityInsertAdapter(__db, 2);
    this.__insertionAdapterOfAdDetailsCallCountEntity_1 = new EntityInsertAdapter(__db, 3);
    this.__updateStatementOfSetUsed = new StatementQueries(__db, 7);
    this.__updateStatementOfIncrease = new StatementQueries(__db, 6);
    this.__updateStatementOfRemoveExpires = new StatementQueries(__db, 8);
  }

  @Override
  public Completable insert(final AdDetailsCallCountEntity callCountEntity) {
    // fromCallable runs the callable only on subscription and completes or errors with its result;
    // insertOrIgnore builds the same callable with 1 instead of 0 as its last argument.
    return Completable.fromCallable(new AdDetailsCallCountInsertCallable(this, callCountEntity, 0));
  }

  @Override
  public Completable setUsed(final long listingId, final boolean isUsed) {
    // The callable takes isUsed before listingId, the reverse of this method's parameter order.
    return Completable.fromCallable(new SetUsedCallable(this, isUsed, listingId));
  }

  @Override
  public Completable insertOrIgnore(final AdDetailsCallCountEntity callCountEntity) {
    return Completable.fromCallable(new AdDetailsCallCountInsertCallable(this, callCountEntity, 1));
  }

  @Override
  public Completable increase(final long listingId, final long currentTime) {
    // As in setUsed, the callable receives the time before the listingId.
    return Completable.fromCallable(new IncreaseCallCountCallable(this, currentTime, listingId));
  }

  @Override
  public void removeExpires(final long expiredTime, final long deletedTime) {
    // With no active span, getSpan gives null, no child is started and every later span call is
    // skipped.
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.lorvotro.core.common.data.db.dao.AdDetailsCallCountDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateStatementOfRemoveExpires.acquire();
    var _argIndex = 1;
    // Placeholder 1 takes expiredTime and placeholder 2 takes deletedTime, so swapping the
    // arguments changes which rows the statement touches.
    _stmt.bindLong(_argIndex, expiredTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, deletedTime);
    // The delete is committed only if setTransactionSuccessful is reached; an exception leaves it
    // unmarked, so endTransaction rolls it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.OK);
      }
    } catch (java.lang.Exception _exception) {
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(_exception);
      }
      // Rethrown after being recorded on the span, so the caller still sees the failure.
      throw _exception;
    } finally {
      // The nested finally releases the shared statement even when endTransaction throws, so later
      // calls can acquire it again.
      try {
        __db.endTransaction();
      } finally {
        __updateStatementOfRemoveExpires.release(_stmt);
      }
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
    }
  }

  @Override
  public Single<AdDetailsCallCountEntity> getAdDetailsCallCountEntity(final long listingId) {
    final String _sql = "SELECT * FROM ad_details_call_count WHERE listingId=?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    var _argIndex = 1;
    _statement.bindLong(_argIndex, listingId);
    // The query is bound now but runs only when the Single is subscribed, inside the callable that
    // gets this object and the bound statement.
    return RxRoom.createSingle(new RoomDaoCallable(2, this, _statement));
  }

  @Override
  public AdDetailsCallCountEntity getAdDetailsCallCountEntitySync(final long listingId) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.lorvotro.core.common.data.db.dao.AdDetailsCallCountDao") : null;
    final String _sql = "SELECT * FROM ad_details_call_count WHERE listingId=?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    var _argIndex = 1;
    _statement.bindLong(_argIndex, listingId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws here, inside the try, so the error is recorded on the span before
      // it propagates.
      final int _cursorIndexOfListingId = CursorUtil.getColumnIndexOrThrow(_cursor, "listingId");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsed");
      final int _cursorIndexOfLastTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeMillis");
      final AdDetailsCallCountEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpListingId;
        _tmpListingId = _cursor.getLong(_cursorIndexOfListingId);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final boolean _tmpIsUsed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUsed);
        // SQLite stores the flag as an integer; any non-zero value reads as true.
        _tmpIsUsed = _tmp != 0;
        final long _tmpLastTimeMillis;
        _tmpLastTimeMillis = _cursor.getLong(_cursorIndexOfLastTimeMillis);
        _result = new AdDetailsCallCountEntity(_tmpListingId,_tmpCount,_tmpIsUsed,_tmpLastTimeMillis);
      } else {
        // With no row for the listingId, the method returns null rather than throwing.
        _result = null;
      }
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (java.lang.Exception _exception) {
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      // The cursor is closed, the span finished and the query released on every path, whether the
      // method returns or throws.
      _cursor.close();
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
      _statement.release();
    }
  }
}
