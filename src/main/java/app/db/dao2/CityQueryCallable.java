/*
 * Runs one Room query on the database held by a CityDaoImpl and turns the rows into CityEntity
 * objects, either as a list or, for variant 3, as a single entity or null. The constructor stores
 * the DAO, the query and a variant number; call() then uses the variant to pick a mapping branch.
 * Every branch follows the same steps: it opens a Sentry child span with operation "db" when a
 * span is active, runs the query, reads ten named columns from each row, closes the cursor and
 * finishes the span with OK or with the error it caught. The query is not released after each
 * call; finalize() releases it when the callable is garbage collected.
 */
package app.db.dao2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lorvotro.core.common.data.db.entity.CityEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Uses the raw Callable type, so call() returns Object and callers must cast the result: an
 * ArrayList of CityEntity for every variant except 3, which yields a CityEntity or null.
 */
public final class CityQueryCallable implements Callable {
    /**
     * Picks the branch in call(): 3 reads at most one row, 4 goes through queryCities(), and 0, 1,
     * 2 and any other value build a list from all rows.
     */
    public final int variant;
    /**
     * The DAO whose __db database runs the query; the callable only reads that field and keeps no
     * other state of the DAO.
     */
    public final CityDaoImpl db;
    /**
     * The prepared statement, which the caller binds before call(); it is reused on every call and
     * released only in finalize().
     */
    public final RoomSQLiteQuery query;

    /**
     * Only stores its arguments and runs nothing, so the query can be bound and handed over at
     * once, with execution deferred until call().
     */
    public CityQueryCallable(CityDaoImpl __db, RoomSQLiteQuery query, int variant) {
        this.variant = variant;
        this.db = __db;
        this.query = query;
    }

    @Override
    public final Object call() {
        // The branches differ only in their result shape and their local names: case 3 returns one
        // entity, and the other cases return a list.
        switch (this.variant) {
            case 0: {
                String spanOpCityDao = "db";
                // Sentry.getSpan() gives the span active on the current scope, or null when no
                // transaction is running; in that case no child span is made and the query runs
                // untraced.
                ISpan initialSpanCityDao = Sentry.getSpan();
                ISpan childCityDao = null;
                if (initialSpanCityDao != null) {
                    // The child span is tagged with operation "db" and the DAO's class name, so
                    // the query's time shows up under the caller's transaction.
                    childCityDao = initialSpanCityDao.startChild(spanOpCityDao, "com.lorvotro.core.common.data.db.dao.CityDao");
                }
                // false means the cursor is not copied into memory first, and null means no
                // cancellation signal, so the query cannot be cancelled from here once it has
                // started.
                Cursor check_cursor = DBUtil.query(this.db.__db, this.query, false, null);
                ArrayList<CityEntity> _result;
                try {
                    try {
                        // Column positions are looked up by name once, before the loop, so the
                        // order of columns in the SELECT does not matter; a missing column throws
                        // IllegalArgumentException, which the catch below records on the span.
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(check_cursor, "id");
                        int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(check_cursor, "province_id");
                        int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(check_cursor, "province_name");
                        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(check_cursor, "name");
                        int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(check_cursor, "slug");
                        int _cursorIndexOfIsCapital = CursorUtil.getColumnIndexOrThrow(check_cursor, "is_capital");
                        int _cursorIndexOfAllowedToFilterByDistrict = CursorUtil.getColumnIndexOrThrow(check_cursor, "allowed_to_filter_by_district");
                        int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(check_cursor, "lat");
                        int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(check_cursor, "lon");
                        int _cursorIndexOfAllowedToPostInDistrict = CursorUtil.getColumnIndexOrThrow(check_cursor, "allowed_to_post_in_district");

                        // getCount() presizes the list to the row count; a query with no rows
                        // yields an empty list, not null.
                        _result = new ArrayList<>(check_cursor.getCount());
                        while (true) {
                            // A fresh cursor sits before the first row, so the first moveToNext()
                            // lands on row one, and the loop ends once it returns false after the
                            // last row.
                            if (!check_cursor.moveToNext()) {
                                break;
                            }
                            // id and province_id are read with getLong and no null check, so these
                            // two columns are treated as always filled, unlike the text columns
                            // below.
                            long _tmpId = check_cursor.getLong(_cursorIndexOfId);
                            long _tmpProvinceId = check_cursor.getLong(_cursorIndexOfProvinceId);
                            String _tmpProvinceName;
                            // The text columns are checked with isNull first, so an SQL NULL
                            // becomes a Java null in the entity and getString is never called on a
                            // NULL cell.
                            if (check_cursor.isNull(_cursorIndexOfProvinceName)) {
                                _tmpProvinceName = null;
                            } else {
                                _tmpProvinceName = check_cursor.getString(_cursorIndexOfProvinceName);
                            }
                            String _tmpName;
                            if (check_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = check_cursor.getString(_cursorIndexOfName);
                            }
                            String _tmpSlug;
                            if (check_cursor.isNull(_cursorIndexOfSlug)) {
                                _tmpSlug = null;
                            } else {
                                _tmpSlug = check_cursor.getString(_cursorIndexOfSlug);
                            }
                            // SQLite stores booleans as integers, and any value other than 0
                            // counts as true: 1 gives true, 0 gives false, and 2 also gives true.
                            boolean _tmpIsCapital = check_cursor.getInt(_cursorIndexOfIsCapital) != 0;
                            boolean _tmpAllowedToFilterByDistrict = check_cursor.getInt(_cursorIndexOfAllowedToFilterByDistrict) != 0;
                            String _tmpLat;
                            if (check_cursor.isNull(_cursorIndexOfLat)) {
                                _tmpLat = null;
                            } else {
                                _tmpLat = check_cursor.getString(_cursorIndexOfLat);
                            }
                            String _tmpLon;
                            if (check_cursor.isNull(_cursorIndexOfLon)) {
                                _tmpLon = null;
                            } else {
                                _tmpLon = check_cursor.getString(_cursorIndexOfLon);
                            }
                            boolean _tmpAllowedToPostInDistrict = check_cursor.getInt(_cursorIndexOfAllowedToPostInDistrict) != 0;
                            // The constructor arguments are positional; lat and lon are both
                            // Strings, as are the name and slug fields, so a swap would still
                            // compile and silently mix up fields.
                            _result.add(new CityEntity(_tmpId, _tmpProvinceId, _tmpProvinceName, _tmpName, _tmpSlug, _tmpIsCapital, _tmpAllowedToFilterByDistrict, _tmpLat, _tmpLon, _tmpAllowedToPostInDistrict));
                        }
                    } catch (Exception ex) {
                        // Only Exceptions reach this catch; the span is marked INTERNAL_ERROR and
                        // keeps the exception before it is rethrown to the outer handler.
                        if (childCityDao != null) {
                            childCityDao.setStatus(SpanStatus.INTERNAL_ERROR);
                            childCityDao.setThrowable(ex);
                        }
                        // The rethrow is needed so that the outer catch can close the cursor and
                        // so that the caller still sees the failure.
                        throw ex;
                    }
                } catch (Throwable t) {
                    // The outer catch handles any Throwable, including Errors that skip the inner
                    // catch, so the cursor is closed on every failure path.
                    check_cursor.close();
                    if (childCityDao != null) {
                        // finish() is called with no status here, so any INTERNAL_ERROR set by the
                        // inner catch is the status left on the span; an Error gets no status set
                        // in this code.
                        childCityDao.finish();
                    }
                    throw t;
                }

                // _result is definitely assigned here, because every path that leaves the try
                // without assigning it throws.
                ArrayList arrayList = _result;
                // The cursor is closed before the span is finished, so the span's duration also
                // covers closing the cursor.
                check_cursor.close();
                if (childCityDao != null) {
                    // Success is recorded only on this path, after all rows have been mapped.
                    childCityDao.finish(SpanStatus.OK);
                }
                // The caller receives the list itself; it is not wrapped or copied.
                return arrayList;
            }
            // Variant 1 maps rows exactly as variant 0 does, into a list of every row; only the
            // local names differ.
            case 1: {
                String spanOpLiveData = "db";
                ISpan initialSpanLiveData = Sentry.getSpan();
                ISpan childLiveData = null;
                if (initialSpanLiveData != null) {
                    childLiveData = initialSpanLiveData.startChild(spanOpLiveData, "com.lorvotro.core.common.data.db.dao.CityDao");
                }
                // Each call opens its own cursor from the same query, so a callable can be called
                // more than once, for example when the result is re-queried.
                Cursor _cursor = DBUtil.query(this.db.__db, this.query, false, null);
                ArrayList<CityEntity> _result;
                try {
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "province_id");
                        int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_name");
                        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
                        int _cursorIndexOfIsCapital = CursorUtil.getColumnIndexOrThrow(_cursor, "is_capital");
                        int _cursorIndexOfAllowedToFilterByDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed_to_filter_by_district");
                        int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                        int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
                        int _cursorIndexOfAllowedToPostInDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed_to_post_in_district");

                        // As in case 0, zero rows give an empty list rather than null.
                        _result = new ArrayList<>(_cursor.getCount());
                        while (true) {
                            if (!_cursor.moveToNext()) {
                                break;
                            }
                            long _tmpId = _cursor.getLong(_cursorIndexOfId);
                            long _tmpProvinceId = _cursor.getLong(_cursorIndexOfProvinceId);
                            String _tmpProvinceName;
                            if (_cursor.isNull(_cursorIndexOfProvinceName)) {
                                _tmpProvinceName = null;
                            } else {
                                _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
                            }
                            String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            String _tmpSlug;
                            if (_cursor.isNull(_cursorIndexOfSlug)) {
                                _tmpSlug = null;
                            } else {
                                _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                            }
                            // The same non-zero rule applies: a stored 5 becomes true.
                            boolean _tmpIsCapital = _cursor.getInt(_cursorIndexOfIsCapital) != 0;
                            boolean _tmpAllowedToFilterByDistrict = _cursor.getInt(_cursorIndexOfAllowedToFilterByDistrict) != 0;
                            String _tmpLat;
                            if (_cursor.isNull(_cursorIndexOfLat)) {
                                _tmpLat = null;
                            } else {
                                _tmpLat = _cursor.getString(_cursorIndexOfLat);
                            }
                            String _tmpLon;
                            if (_cursor.isNull(_cursorIndexOfLon)) {
                                _tmpLon = null;
                            } else {
                                _tmpLon = _cursor.getString(_cursorIndexOfLon);
                            }
                            boolean _tmpAllowedToPostInDistrict = _cursor.getInt(_cursorIndexOfAllowedToPostInDistrict) != 0;
                            // One entity is added per row, in the order the cursor returns them,
                            // so any ORDER BY in the query sets the list order.
                            _result.add(new CityEntity(_tmpId, _tmpProvinceId, _tmpProvinceName, _tmpName, _tmpSlug, _tmpIsCapital, _tmpAllowedToFilterByDistrict, _tmpLat, _tmpLon, _tmpAllowedToPostInDistrict));
                        }
                    } catch (Exception ex) {
                        // The span, when present, takes the exception before it is rethrown; with
                        // no active span, only the rethrow happens.
                        if (childLiveData != null) {
                            childLiveData.setStatus(SpanStatus.INTERNAL_ERROR);
                            childLiveData.setThrowable(ex);
                        }
                        throw ex;
                    }
                } catch (Throwable t) {
                    // Closing here, and not in a finally block, leaves the success path to close
                    // the cursor on its own further down.
                    _cursor.close();
                    if (childLiveData != null) {
                        childLiveData.finish();
                    }
                    throw t;
                }

                ArrayList arrayList = _result;
                // Closing comes after the result has been built, because the entities hold plain
                // copies of the values, not links to the cursor.
                _cursor.close();
                if (childLiveData != null) {
                    // OK is set only after the cursor has closed without throwing.
                    childLiveData.finish(SpanStatus.OK);
                }
                return arrayList;
            }
            // Variant 2 is a further list mapping with the same columns and the same null and
            // boolean rules as variant 0.
            case 2: {
                String spanOpLiveData2 = "db";
                ISpan initialSpanLiveData2 = Sentry.getSpan();
                ISpan childLiveData2 = null;
                if (initialSpanLiveData2 != null) {
                    childLiveData2 = initialSpanLiveData2.startChild(spanOpLiveData2, "com.lorvotro.core.common.data.db.dao.CityDao");
                }
                // The same false copy flag and null cancellation signal apply here.
                Cursor _cursor2 = DBUtil.query(this.db.__db, this.query, false, null);
                ArrayList<CityEntity> _result;
                try {
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor2, "id");
                        int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor2, "province_id");
                        int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor2, "province_name");
                        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor2, "name");
                        int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor2, "slug");
                        int _cursorIndexOfIsCapital = CursorUtil.getColumnIndexOrThrow(_cursor2, "is_capital");
                        int _cursorIndexOfAllowedToFilterByDistrict = CursorUtil.getColumnIndexOrThrow(_cursor2, "allowed_to_filter_by_district");
                        int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor2, "lat");
                        int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor2, "lon");
                        int _cursorIndexOfAllowedToPostInDistrict = CursorUtil.getColumnIndexOrThrow(_cursor2, "allowed_to_post_in_district");

                        // Presized from getCount(); for 250 rows, the list starts with room for
                        // 250 entries.
                        _result = new ArrayList<>(_cursor2.getCount());
                        while (true) {
                            if (!_cursor2.moveToNext()) {
                                break;
                            }
                            long _tmpId = _cursor2.getLong(_cursorIndexOfId);
                            long _tmpProvinceId = _cursor2.getLong(_cursorIndexOfProvinceId);
                            String _tmpProvinceName;
                            if (_cursor2.isNull(_cursorIndexOfProvinceName)) {
                                _tmpProvinceName = null;
                            } else {
                                _tmpProvinceName = _cursor2.getString(_cursorIndexOfProvinceName);
                            }
                            String _tmpName;
                            if (_cursor2.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor2.getString(_cursorIndexOfName);
                            }
                            String _tmpSlug;
                            if (_cursor2.isNull(_cursorIndexOfSlug)) {
                                _tmpSlug = null;
                            } else {
                                _tmpSlug = _cursor2.getString(_cursorIndexOfSlug);
                            }
                            // is_capital and the two district flags are never null-checked; they
                            // are read as integers.
                            boolean _tmpIsCapital = _cursor2.getInt(_cursorIndexOfIsCapital) != 0;
                            boolean _tmpAllowedToFilterByDistrict = _cursor2.getInt(_cursorIndexOfAllowedToFilterByDistrict) != 0;
                            String _tmpLat;
                            if (_cursor2.isNull(_cursorIndexOfLat)) {
                                _tmpLat = null;
                            } else {
                                _tmpLat = _cursor2.getString(_cursorIndexOfLat);
                            }
                            String _tmpLon;
                            if (_cursor2.isNull(_cursorIndexOfLon)) {
                                _tmpLon = null;
                            } else {
                                _tmpLon = _cursor2.getString(_cursorIndexOfLon);
                            }
                            boolean _tmpAllowedToPostInDistrict = _cursor2.getInt(_cursorIndexOfAllowedToPostInDistrict) != 0;
                            // Constructor order here must match cases 0 and 1 and queryCities(),
                            // or results will differ between variants.
                            _result.add(new CityEntity(_tmpId, _tmpProvinceId, _tmpProvinceName, _tmpName, _tmpSlug, _tmpIsCapital, _tmpAllowedToFilterByDistrict, _tmpLat, _tmpLon, _tmpAllowedToPostInDistrict));
                        }
                    } catch (Exception ex) {
                        // An exception from a getter or a constructor marks the span as failed
                        // here.
                        if (childLiveData2 != null) {
                            childLiveData2.setStatus(SpanStatus.INTERNAL_ERROR);
                            childLiveData2.setThrowable(ex);
                        }
                        throw ex;
                    }
                } catch (Throwable t) {
                    // The cursor is closed before the span is finished, matching the success path.
                    _cursor2.close();
                    if (childLiveData2 != null) {
                        childLiveData2.finish();
                    }
                    throw t;
                }

                ArrayList arrayList = _result;
                _cursor2.close();
                if (childLiveData2 != null) {
                    childLiveData2.finish(SpanStatus.OK);
                }
                // Returned as a raw ArrayList.
                return arrayList;
            }
            // Variant 3 reads a single entity instead of a list, and its result may be null.
            case 3: {
                String spanOpCityDao2 = "db";
                ISpan initialSpanCityDao2 = Sentry.getSpan();
                ISpan childCityDao2 = null;
                if (initialSpanCityDao2 != null) {
                    childCityDao2 = initialSpanCityDao2.startChild(spanOpCityDao2, "com.lorvotro.core.common.data.db.dao.CityDao");
                }
                Cursor _cursor3 = DBUtil.query(this.db.__db, this.query, false, null);
                // Set to null first, so that a query with no rows returns null rather than
                // throwing.
                CityEntity _result = null;
                try {
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor3, "id");
                        int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor3, "province_id");
                        int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor3, "province_name");
                        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor3, "name");
                        int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor3, "slug");
                        int _cursorIndexOfIsCapital = CursorUtil.getColumnIndexOrThrow(_cursor3, "is_capital");
                        int _cursorIndexOfAllowedToFilterByDistrict = CursorUtil.getColumnIndexOrThrow(_cursor3, "allowed_to_filter_by_district");
                        int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor3, "lat");
                        int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor3, "lon");
                        int _cursorIndexOfAllowedToPostInDistrict = CursorUtil.getColumnIndexOrThrow(_cursor3, "allowed_to_post_in_district");

                        // Only the first row is read: with three matching rows, only the first is
                        // mapped and the other two are ignored; with zero rows, moveToFirst()
                        // returns false and the result stays null.
                        if (_cursor3.moveToFirst()) {
                            long _tmpId = _cursor3.getLong(_cursorIndexOfId);
                            long _tmpProvinceId = _cursor3.getLong(_cursorIndexOfProvinceId);
                            String _tmpProvinceName;
                            if (_cursor3.isNull(_cursorIndexOfProvinceName)) {
                                _tmpProvinceName = null;
                            } else {
                                _tmpProvinceName = _cursor3.getString(_cursorIndexOfProvinceName);
                            }
                            String _tmpName;
                            if (_cursor3.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor3.getString(_cursorIndexOfName);
                            }
                            String _tmpSlug;
                            if (_cursor3.isNull(_cursorIndexOfSlug)) {
                                _tmpSlug = null;
                            } else {
                                _tmpSlug = _cursor3.getString(_cursorIndexOfSlug);
                            }
                            boolean _tmpIsCapital = _cursor3.getInt(_cursorIndexOfIsCapital) != 0;
                            boolean _tmpAllowedToFilterByDistrict = _cursor3.getInt(_cursorIndexOfAllowedToFilterByDistrict) != 0;
                            String _tmpLat;
                            if (_cursor3.isNull(_cursorIndexOfLat)) {
                                _tmpLat = null;
                            } else {
                                _tmpLat = _cursor3.getString(_cursorIndexOfLat);
                            }
                            String _tmpLon;
                            if (_cursor3.isNull(_cursorIndexOfLon)) {
                                _tmpLon = null;
                            } else {
                                _tmpLon = _cursor3.getString(_cursorIndexOfLon);
                            }
                            boolean _tmpAllowedToPostInDistrict = _cursor3.getInt(_cursorIndexOfAllowedToPostInDistrict) != 0;
                            // A single entity is built with the same argument order as the list
                            // branches.
                            _result = new CityEntity(_tmpId, _tmpProvinceId, _tmpProvinceName, _tmpName, _tmpSlug, _tmpIsCapital, _tmpAllowedToFilterByDistrict, _tmpLat, _tmpLon, _tmpAllowedToPostInDistrict);
                        }
                    } catch (Exception ex) {
                        // Column lookup failures are caught here too, even when no row is read at
                        // all.
                        if (childCityDao2 != null) {
                            childCityDao2.setStatus(SpanStatus.INTERNAL_ERROR);
                            childCityDao2.setThrowable(ex);
                        }
                        throw ex;
                    }
                } catch (Throwable t) {
                    // This closes the cursor on any throwable, as in the list branches.
                    _cursor3.close();
                    if (childCityDao2 != null) {
                        childCityDao2.finish();
                    }
                    throw t;
                }
                // Holds null when the query matched no row.
                CityEntity _tmpResult = _result;
                _cursor3.close();
                if (childCityDao2 != null) {
                    childCityDao2.finish(SpanStatus.OK);
                }
                // Callers of variant 3 must handle a null return.
                return _tmpResult;
            }
            // Variant 4 delegates to queryCities(), which maps rows into a list in the same way.
            case 4:
                return queryCities();
            // Any variant not listed, including negative numbers, falls here and returns a list of
            // every row.
            default: {
                String spanOpLiveData3 = "db";
                ISpan initialSpanLiveData3 = Sentry.getSpan();
                ISpan childLiveData3 = null;
                if (initialSpanLiveData3 != null) {
                    childLiveData3 = initialSpanLiveData3.startChild(spanOpLiveData3, "com.lorvotro.core.common.data.db.dao.CityDao");
                }
                // The cursor is opened only after the span has started, so the span timing
                // includes running the query.
                Cursor _cursor4 = DBUtil.query(this.db.__db, this.query, false, null);
                ArrayList<CityEntity> _result;
                try {
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor4, "id");
                        int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor4, "province_id");
                        int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor4, "province_name");
                        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor4, "name");
                        int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor4, "slug");
                        int _cursorIndexOfIsCapital = CursorUtil.getColumnIndexOrThrow(_cursor4, "is_capital");
                        int _cursorIndexOfAllowedToFilterByDistrict = CursorUtil.getColumnIndexOrThrow(_cursor4, "allowed_to_filter_by_district");
                        int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor4, "lat");
                        int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor4, "lon");
                        int _cursorIndexOfAllowedToPostInDistrict = CursorUtil.getColumnIndexOrThrow(_cursor4, "allowed_to_post_in_district");

                        // An empty query result again yields an empty list.
                        _result = new ArrayList<>(_cursor4.getCount());
                        while (true) {
                            if (!_cursor4.moveToNext()) {
                                break;
                            }
                            long _tmpId = _cursor4.getLong(_cursorIndexOfId);
                            long _tmpProvinceId = _cursor4.getLong(_cursorIndexOfProvinceId);
                            String _tmpProvinceName;
                            if (_cursor4.isNull(_cursorIndexOfProvinceName)) {
                                _tmpProvinceName = null;
                            } else {
                                _tmpProvinceName = _cursor4.getString(_cursorIndexOfProvinceName);
                            }
                            String _tmpName;
                            if (_cursor4.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor4.getString(_cursorIndexOfName);
                            }
                            String _tmpSlug;
                            if (_cursor4.isNull(_cursorIndexOfSlug)) {
                                _tmpSlug = null;
                            } else {
                                _tmpSlug = _cursor4.getString(_cursorIndexOfSlug);
                            }
                            // The same rule holds: 0 gives false and any other integer gives true.
                            boolean _tmpIsCapital = _cursor4.getInt(_cursorIndexOfIsCapital) != 0;
                            boolean _tmpAllowedToFilterByDistrict = _cursor4.getInt(_cursorIndexOfAllowedToFilterByDistrict) != 0;
                            String _tmpLat;
                            if (_cursor4.isNull(_cursorIndexOfLat)) {
                                _tmpLat = null;
                            } else {
                                _tmpLat = _cursor4.getString(_cursorIndexOfLat);
                            }
                            String _tmpLon;
                            if (_cursor4.isNull(_cursorIndexOfLon)) {
                                _tmpLon = null;
                            } else {
                                _tmpLon = _cursor4.getString(_cursorIndexOfLon);
                            }
                            boolean _tmpAllowedToPostInDistrict = _cursor4.getInt(_cursorIndexOfAllowedToPostInDistrict) != 0;
                            // Rows are appended in cursor order.
                            _result.add(new CityEntity(_tmpId, _tmpProvinceId, _tmpProvinceName, _tmpName, _tmpSlug, _tmpIsCapital, _tmpAllowedToFilterByDistrict, _tmpLat, _tmpLon, _tmpAllowedToPostInDistrict));
                        }
                    } catch (Exception ex) {
                        // The failure is recorded on the span before the rethrow.
                        if (childLiveData3 != null) {
                            childLiveData3.setStatus(SpanStatus.INTERNAL_ERROR);
                            childLiveData3.setThrowable(ex);
                        }
                        throw ex;
                    }
                } catch (Throwable t) {
                    // The cursor is closed and the span finished, without OK, on every failing
                    // path.
                    _cursor4.close();
                    if (childLiveData3 != null) {
                        childLiveData3.finish();
                    }
                    throw t;
                }

                ArrayList arrayList = _result;
                _cursor4.close();
                if (childLiveData3 != null) {
                    childLiveData3.finish(SpanStatus.OK);
                }
                // Returns the list for the default branch.
                return arrayList;
            }
        }
    }

    /**
     * The query is released only when the garbage collector finalizes this callable, so it stays
     * usable for repeated call() invocations until then; when that happens is up to the runtime.
     */
    @Override
    public final void finalize() {
        // Every branch does the same thing, so the variant has no effect on cleanup.
        switch (this.variant) {
            case 0:
                // RoomSQLiteQuery.release() hands the statement back to Room's shared pool, after
                // which its bindings may be reused by another query.
                this.query.release();
                return;
            case 1:
                this.query.release();
                return;
            case 2:
                this.query.release();
                return;
            case 3:
                this.query.release();
                return;
            case 4:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }

    /**
     * Used only for variant 4; builds a list of CityEntity from all rows, with the same tracing
     * and cleanup as the list branches in call().
     */
    private final Object queryCities() {
        String str = "db";
        ISpan initialSpanCityDao = Sentry.getSpan();
        ISpan childCityDao = null;
        if (initialSpanCityDao != null) {
            childCityDao = initialSpanCityDao.startChild(str, "com.lorvotro.core.common.data.db.dao.CityDao");
        }
        // The database comes from the DAO's __db field, and the cursor is not copied and cannot be
        // cancelled.
        Cursor _cursor = DBUtil.query(this.db.__db, this.query, false, null);
        ArrayList _result;
        try {
            try {
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "province_id");
                int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_name");
                int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
                int _cursorIndexOfIsCapital = CursorUtil.getColumnIndexOrThrow(_cursor, "is_capital");
                int _cursorIndexOfAllowedToFilterByDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed_to_filter_by_district");
                int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
                int _cursorIndexOfAllowedToPostInDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed_to_post_in_district");
                // A raw ArrayList presized to the row count; it holds CityEntity objects only
                // because that is all the loop adds.
                _result = new ArrayList(_cursor.getCount());

                while (true) {
                    // The loop ends at the first moveToNext() that returns false; for an empty
                    // result that is the first call.
                    if (!_cursor.moveToNext()) {
                        break;
                    }

                    long _tmpId = _cursor.getLong(_cursorIndexOfId);
                    long _tmpProvinceId = _cursor.getLong(_cursorIndexOfProvinceId);
                    String _tmpProvinceName;
                    if (_cursor.isNull(_cursorIndexOfProvinceName)) {
                        _tmpProvinceName = null;
                    } else {
                        _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
                    }

                    String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }

                    String _tmpSlug;
                    if (_cursor.isNull(_cursorIndexOfSlug)) {
                        _tmpSlug = null;
                    } else {
                        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                    }

                    boolean _tmpIsCapital;
                    // The if/else gives the same result as the != 0 comparison used elsewhere: 1
                    // gives true and 0 gives false.
                    if (_cursor.getInt(_cursorIndexOfIsCapital) != 0) {
                        _tmpIsCapital = true;
                    } else {
                        _tmpIsCapital = false;
                    }

                    boolean _tmpAllowedToFilterByDistrict;
                    if (_cursor.getInt(_cursorIndexOfAllowedToFilterByDistrict) != 0) {
                        _tmpAllowedToFilterByDistrict = true;
                    } else {
                        _tmpAllowedToFilterByDistrict = false;
                    }

                    String _tmpLat;
                    if (_cursor.isNull(_cursorIndexOfLat)) {
                        _tmpLat = null;
                    } else {
                        _tmpLat = _cursor.getString(_cursorIndexOfLat);
                    }

                    String _tmpLon;
                    if (_cursor.isNull(_cursorIndexOfLon)) {
                        _tmpLon = null;
                    } else {
                        _tmpLon = _cursor.getString(_cursorIndexOfLon);
                    }

                    // The post-in-district flag uses the direct comparison form; any non-zero
                    // integer counts as true.
                    boolean _tmpAllowedToPostInDistrict = _cursor.getInt(_cursorIndexOfAllowedToPostInDistrict) != 0;

                    // The argument order matches the other branches, so variant 4 yields the same
                    // entities as variant 0 for the same rows.
                    _result.add(new CityEntity(_tmpId, _tmpProvinceId, _tmpProvinceName, _tmpName, _tmpSlug, _tmpIsCapital, _tmpAllowedToFilterByDistrict, _tmpLat, _tmpLon, _tmpAllowedToPostInDistrict));
                }
            } catch (Exception ex) {
                // Without an active span, this catch only rethrows.
                if (childCityDao != null) {
                    childCityDao.setStatus(SpanStatus.INTERNAL_ERROR);
                    childCityDao.setThrowable(ex);
                }

                throw ex;
            }
        } catch (Throwable t) {
            // Any Throwable closes the cursor here before it propagates.
            _cursor.close();
            if (childCityDao != null) {
                childCityDao.finish();
            }
            throw t;
        }

        // Reached only when mapping finished without throwing.
        ArrayList arrayList = _result;
        _cursor.close();
        if (childCityDao != null) {
            childCityDao.finish(SpanStatus.OK);
        }

        // The caller gets the list directly; the cursor and span are already closed.
        return arrayList;
    }
}
