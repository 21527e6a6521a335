/*
 * Reads and writes category rows, plus a few related brand and attribute rows, in a Room-backed
 * SQLite database, and wraps each blocking call in a tracing span. Blocking methods bind their
 * arguments into a pooled RoomSQLiteQuery or a shared statement and run it on the calling thread.
 * They map cursor rows into entities and release the cursor, span and statement in finally blocks.
 * Reactive methods only build and bind the query, then pass it with this DAO to CategoryQuery,
 * which Room runs later through RxRoom or CoroutinesRoom. Writes run inside a transaction that
 * commits only when the body finishes without throwing.
 */
package app.db.dao2;

import app.db.dao.StatementQueries;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.CategoryDao;
import com.lorvotro.core.common.data.db.entity.BrandInfoEntity;
import com.lorvotro.core.common.data.db.entity.CategoryEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Each instance is bound to one database. The write helpers it creates in the constructor are
 * reused by every call on this instance, so each call must pair every acquire with a release.
 */
public final class CategoryDaoImpl implements CategoryDao {
    /**
     * Database used by every blocking query and transaction. The Flow and Flowable builders also
     * receive it directly so Room can watch the listed tables for invalidation.
     */
    public final LorvotroDatabase_Impl __db;
    /**
     * Used only by insert, which calls it inside its own transaction; how a conflicting row is
     * handled is decided by the adapter, not here.
     */
    public final EntityInsertAdapter insertAdapter;
    /**
     * Shared write statement executed by removeAll; it is acquired and released once per call,
     * never held between calls.
     */
    public final StatementQueries removeAllStatement;
    /**
     * Shared update statement used by the two-argument updateBundledFormColumns, which binds a
     * form id at position 1 and a category id at position 2.
     */
    public final StatementQueries updateBundledStatement;

    /**
     * Only wires the helpers to the given database; no SQL runs until a method is called.
     */
    public CategoryDaoImpl(LorvotroDatabase_Impl __db_param) {
        this.__db = __db_param;
        this.insertAdapter = new EntityInsertAdapter(__db, 10);
        this.removeAllStatement = new StatementQueries(__db, 18);
        this.updateBundledStatement = new StatementQueries(__db, 19);
    }

    /**
     * Writes the whole list in one transaction, so either every entity is stored or, if the
     * adapter throws part way, the rows already written are rolled back with the rest.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public void insert(final List<CategoryEntity> category) {
        // A child span with operation "db" is started only when a span is already active on the
        // current scope. With no active span, child stays null and every tracing step below is
        // skipped through the null checks.
        ISpan parent = Sentry.getSpan();
        ISpan child = parent != null ? parent.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao") : null;
        RoomDatabase __db = this.__db;
        // Throws if the caller is inside a suspending Room transaction, where this blocking call
        // is not allowed; it runs before beginTransaction so nothing is left open when it fails.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            insertAdapter.insert(category);
            // Marking success before endTransaction is what makes the commit happen. If insert
            // throws, this line is skipped and endTransaction rolls everything back.
            __db.setTransactionSuccessful();
            if (child != null) {
                child.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (child != null) {
                child.setStatus(SpanStatus.INTERNAL_ERROR);
                child.setThrowable(e);
            }
            // The same exception is rethrown after it is attached to the span, so callers still
            // see the failure; the try body declares no checked exceptions, so only unchecked ones
            // can reach here.
            throw e;
        } finally {
            // Runs on every path, committing when marked successful and rolling back otherwise;
            // the span finishes afterwards so its duration includes the commit or rollback.
            __db.endTransaction();
            if (child != null) {
                child.finish();
            }
        }
    }

    /**
     * Runs the interface's own refresh logic inside one transaction, so every statement it issues
     * commits together or not at all.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public void refresh(final List<CategoryEntity> categories) {
        ISpan parent = Sentry.getSpan();
        ISpan child = parent != null ? parent.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao") : null;
        RoomDatabase __db = this.__db;
        __db.beginTransaction();
        try {
            // CategoryDao.super calls the interface's default body rather than this override;
            // calling refresh here would recurse without end. Other write methods it calls open
            // their own transactions, and those nest inside this one, so nothing commits until
            // this outer transaction is marked successful.
            CategoryDao.super.refresh(categories);
            __db.setTransactionSuccessful();
            if (child != null) {
                child.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (child != null) {
                child.setStatus(SpanStatus.INTERNAL_ERROR);
                child.setThrowable(e);
            }
            throw e;
        } finally {
            // Ends the outer transaction on both paths; after an exception it was never marked
            // successful, so the whole refresh is undone.
            __db.endTransaction();
            if (child != null) {
                child.finish();
            }
        }
    }

    /**
     * Executes the shared delete statement once inside a transaction. The row count returned by
     * executeUpdateDelete is not used, so removing zero rows is not treated as an error.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public void removeAll() {
        ISpan parent = Sentry.getSpan();
        ISpan child = parent != null ? parent.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao") : null;
        RoomDatabase __db = this.__db;
        __db.assertNotSuspendingTransaction();
        SharedSQLiteStatement _sharedStmt = this.removeAllStatement;
        // The statement is acquired before the transaction begins and must be handed back exactly
        // once, on success and failure alike.
        SupportSQLiteStatement _stmt = _sharedStmt.acquire();
        __db.beginTransaction();
        try {
            // Any SQL error thrown here skips setTransactionSuccessful, so the delete is rolled
            // back.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            if (child != null) {
                child.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (child != null) {
                child.setStatus(SpanStatus.INTERNAL_ERROR);
                child.setThrowable(e);
            }
            throw e;
        } finally {
            // The inner finally releases the statement even if endTransaction itself throws;
            // without it the shared statement would stay locked to this call.
            try {
                __db.endTransaction();
            } finally {
                _sharedStmt.release(_stmt);
            }
            if (child != null) {
                child.finish();
            }
        }
    }

    /**
     * Matches either pattern against the title with LIKE and adds no wildcards, so callers supply
     * them. For example, "%phone%" and "%fone%" return every row whose title contains either
     * string, ordered by the order column. SQLite's LIKE ignores ASCII letter case by default.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public List<CategoryEntity> selectByTitle(String title, String slugTitle) {
        ISpan parent = Sentry.getSpan();
        ISpan child = parent != null ? parent.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao") : null;
        // The order column is backquoted because ORDER is an SQL keyword. The second argument, 2,
        // is the placeholder count and must match the two binds below.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE (category.title LIKE ? OR category.title LIKE ?) ORDER BY `order` ASC", 2);
        // A null pattern is bound as SQL NULL. Since "title LIKE NULL" is never true, that side of
        // the OR matches no row and only the other pattern counts; two nulls give an empty list.
        if (title == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, title);
        }
        if (slugTitle == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, slugTitle);
        }
        RoomDatabase __db = this.__db;
        __db.assertNotSuspendingTransaction();
        // Passing false reads the live cursor without copying it into memory first, and null means
        // the query cannot be cancelled; the cursor is closed in finally.
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the row loop. A missing column
            // throws IllegalArgumentException, which the catch below records on the span before
            // rethrowing.
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfDefaultSortOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_sort_option_id");
            int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
            int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
            int _cursorIndexOfOptionalDistrictSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "optional_district_selection");
            int _cursorIndexOfHasImageFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "has_image_filter");
            int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            int _cursorIndexOfIsBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "is_brand");
            int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
            int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "has_children");
            int _cursorIndexOfTopCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "top_category");
            int _cursorIndexOfViewPlaceFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_filter");
            int _cursorIndexOfViewPlacePostAd = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_post_ad");
            int _cursorIndexOfViewPlaceSerp = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_serp");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            // Sizing the list to the row count avoids regrowth while filling; an empty result
            // gives an empty list, never null.
            List _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Arguments follow the CategoryEntity constructor order. Nullable text columns are
                // checked with isNull first, and integer flags become booleans through != 0, so a
                // stored 2 also reads as true. Parent is read with getLong, which on Android
                // yields 0 for a NULL value.
                CategoryEntity _item = new CategoryEntity(_cursor.getLong(_cursorIndexOfCategoryId), _cursor.getInt(_cursorIndexOfOrder), _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle), _cursor.getInt(_cursorIndexOfDefaultSortOptionId), _cursor.isNull(_cursorIndexOfIconUrl) ? null : _cursor.getString(_cursorIndexOfIconUrl), _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl), _cursor.isNull(_cursorIndexOfThumbnailUrl) ? null : _cursor.getString(_cursorIndexOfThumbnailUrl), _cursor.getInt(_cursorIndexOfOptionalDistrictSelection) != 0, _cursor.getInt(_cursorIndexOfHasImageFilter) != 0, _cursor.getLong(_cursorIndexOfParent), _cursor.getInt(_cursorIndexOfIsBrand) != 0, _cursor.getInt(_cursorIndexOfDepth), _cursor.getInt(_cursorIndexOfHasChildren) != 0, _cursor.getInt(_cursorIndexOfTopCategory) != 0, _cursor.getInt(_cursorIndexOfViewPlaceFilter) != 0, _cursor.getInt(_cursorIndexOfViewPlacePostAd) != 0, _cursor.getInt(_cursorIndexOfViewPlaceSerp) != 0, _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
                _result.add(_item);
            }
            if (child != null) {
                child.setStatus(SpanStatus.OK);
            }
            // The list is returned from inside try, but the finally block below still runs before
            // the caller receives it.
            return _result;
        } catch (Exception e) {
            if (child != null) {
                child.setStatus(SpanStatus.INTERNAL_ERROR);
                child.setThrowable(e);
            }
            throw e;
        } finally {
            // The cursor is closed first, then the span is finished, and the pooled query is
            // released last. After release the query object may be handed to another caller, so it
            // must not be touched again.
            _cursor.close();
            if (child != null) {
                child.finish();
            }
            _statement.release();
        }
    }

    /**
     * Builds and binds the same LIKE query as selectByTitle but runs nothing now. The query runs
     * when the Flow is collected and again whenever Room reports a change to the category table.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public Flow<List<CategoryEntity>> selectByTitleFlow(String title, String slugTitle) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE (category.title LIKE ? OR category.title LIKE ?) ORDER BY `order` ASC", 2);
        if (title == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, title);
        }
        if (slugTitle == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, slugTitle);
        }
        // False means Room does not wrap each run in a transaction. Only the category table is
        // observed, because that is the only table the query reads.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"category"}, new CategoryQuery(this, _statement, 1));
    }

    /**
     * Finds matching titles only within the subtree rooted at location, including the root itself.
     * For example, with 5 as parent of 7 and 7 as parent of 9, location 5 yields rows 5, 7 and 9
     * before the title filter is applied.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public Flow<List<CategoryEntity>> selectByTitleAndParentFlow(String title, String slugTitle, long location) {
        // The base case takes the single row whose id is the root. Each recursive step adds rows
        // whose parent is already in CategoryTree, so the set grows one level at a time until no
        // new children are found. The LIKE filter and ordering apply to the finished tree.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n    WITH RECURSIVE CategoryTree AS (\n        -- Base case: Select the initial parent category\n        SELECT * FROM category WHERE category_id = ?\n        UNION ALL\n        -- Recursive step: Select children of categories in the current result set\n        SELECT c.* FROM category c\n        INNER JOIN CategoryTree ct ON c.parent = ct.category_id\n    )\n    SELECT * FROM CategoryTree\n    WHERE title LIKE ? OR title LIKE ?\n    ORDER BY `order` ASC\n", 3);
        // Placeholder 1 is the root id in the base case, and placeholders 2 and 3 are the title
        // patterns in the outer WHERE, matching the order in which the question marks appear in
        // the SQL text.
        _statement.bindLong(1, location);
        if (title == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, title);
        }
        if (slugTitle == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, slugTitle);
        }
        // Only category is observed, since the recursive part reads the same table; any category
        // edit re-runs the whole walk.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"category"}, new CategoryQuery(this, _statement, 0));
    }

    /**
     * Looks up one category by primary key and returns null when no row matches. A null categoryId
     * is bound as NULL, which equals no id, so it also yields null.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public CategoryEntity select(final Long categoryId) {
        ISpan parent = Sentry.getSpan();
        ISpan child = parent != null ? parent.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao") : null;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE category_id=?", 1);
        if (categoryId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, categoryId.longValue());
        }
        RoomDatabase __db = this.__db;
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfDefaultSortOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_sort_option_id");
            int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
            int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
            int _cursorIndexOfOptionalDistrictSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "optional_district_selection");
            int _cursorIndexOfHasImageFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "has_image_filter");
            int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            int _cursorIndexOfIsBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "is_brand");
            int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
            int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "has_children");
            int _cursorIndexOfTopCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "top_category");
            int _cursorIndexOfViewPlaceFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_filter");
            int _cursorIndexOfViewPlacePostAd = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_post_ad");
            int _cursorIndexOfViewPlaceSerp = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_serp");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            CategoryEntity _result = null;
            // moveToFirst is false on an empty cursor, which leaves _result null; only the first
            // row is ever mapped.
            if (_cursor.moveToFirst()) {
                _result = new CategoryEntity(_cursor.getLong(_cursorIndexOfCategoryId), _cursor.getInt(_cursorIndexOfOrder), _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle), _cursor.getInt(_cursorIndexOfDefaultSortOptionId), _cursor.isNull(_cursorIndexOfIconUrl) ? null : _cursor.getString(_cursorIndexOfIconUrl), _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl), _cursor.isNull(_cursorIndexOfThumbnailUrl) ? null : _cursor.getString(_cursorIndexOfThumbnailUrl), _cursor.getInt(_cursorIndexOfOptionalDistrictSelection) != 0, _cursor.getInt(_cursorIndexOfHasImageFilter) != 0, _cursor.getLong(_cursorIndexOfParent), _cursor.getInt(_cursorIndexOfIsBrand) != 0, _cursor.getInt(_cursorIndexOfDepth), _cursor.getInt(_cursorIndexOfHasChildren) != 0, _cursor.getInt(_cursorIndexOfTopCategory) != 0, _cursor.getInt(_cursorIndexOfViewPlaceFilter) != 0, _cursor.getInt(_cursorIndexOfViewPlacePostAd) != 0, _cursor.getInt(_cursorIndexOfViewPlaceSerp) != 0, _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
            }
            if (child != null) {
                child.setStatus(SpanStatus.OK);
            }
            // Either the mapped row or null reaches the caller; a missing category is not reported
            // as an error, and the span status is still OK.
            return _result;
        } catch (Exception e) {
            if (child != null) {
                child.setStatus(SpanStatus.INTERNAL_ERROR);
                child.setThrowable(e);
            }
            throw e;
        } finally {
            _cursor.close();
            if (child != null) {
                child.finish();
            }
            _statement.release();
        }
    }

    /**
     * Returns every category row. With no ORDER BY, the row order is whatever SQLite produces, and
     * 0 is passed as the placeholder count since nothing is bound.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public List<CategoryEntity> selectAllSync() {
        ISpan parent = Sentry.getSpan();
        ISpan child = parent != null ? parent.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao") : null;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM category", 0);
        RoomDatabase __db = this.__db;
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfDefaultSortOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_sort_option_id");
            int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
            int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
            int _cursorIndexOfOptionalDistrictSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "optional_district_selection");
            int _cursorIndexOfHasImageFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "has_image_filter");
            int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            int _cursorIndexOfIsBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "is_brand");
            int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
            int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "has_children");
            int _cursorIndexOfTopCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "top_category");
            int _cursorIndexOfViewPlaceFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_filter");
            int _cursorIndexOfViewPlacePostAd = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_post_ad");
            int _cursorIndexOfViewPlaceSerp = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_serp");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            // An empty table gives an empty list here rather than null.
            List _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CategoryEntity _item = new CategoryEntity(_cursor.getLong(_cursorIndexOfCategoryId), _cursor.getInt(_cursorIndexOfOrder), _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle), _cursor.getInt(_cursorIndexOfDefaultSortOptionId), _cursor.isNull(_cursorIndexOfIconUrl) ? null : _cursor.getString(_cursorIndexOfIconUrl), _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl), _cursor.isNull(_cursorIndexOfThumbnailUrl) ? null : _cursor.getString(_cursorIndexOfThumbnailUrl), _cursor.getInt(_cursorIndexOfOptionalDistrictSelection) != 0, _cursor.getInt(_cursorIndexOfHasImageFilter) != 0, _cursor.getLong(_cursorIndexOfParent), _cursor.getInt(_cursorIndexOfIsBrand) != 0, _cursor.getInt(_cursorIndexOfDepth), _cursor.getInt(_cursorIndexOfHasChildren) != 0, _cursor.getInt(_cursorIndexOfTopCategory) != 0, _cursor.getInt(_cursorIndexOfViewPlaceFilter) != 0, _cursor.getInt(_cursorIndexOfViewPlacePostAd) != 0, _cursor.getInt(_cursorIndexOfViewPlaceSerp) != 0, _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
                _result.add(_item);
            }
            if (child != null) {
                child.setStatus(SpanStatus.OK);
            }
            return _result;
        } catch (Exception e) {
            if (child != null) {
                child.setStatus(SpanStatus.INTERNAL_ERROR);
                child.setThrowable(e);
            }
            throw e;
        } finally {
            _cursor.close();
            if (child != null) {
                child.finish();
            }
            _statement.release();
        }
    }

    /**
     * Reads only the parent column, so it is addressed by position 0 instead of by name. The
     * method returns null both when the id is absent and when the stored parent is NULL; a stored
     * 0 comes back as 0.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public Long parentId(final long categoryId) {
        ISpan parent = Sentry.getSpan();
        ISpan child = parent != null ? parent.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao") : null;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT parent FROM category WHERE category.category_id=?", 1);
        _statement.bindLong(1, categoryId);
        RoomDatabase __db = this.__db;
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            Long _result = null;
            // The two checks keep "no such row" and "parent is NULL" apart from a real value,
            // although both end as a null result.
            if (_cursor.moveToFirst()) {
                if (!_cursor.isNull(0)) {
                    _result = Long.valueOf(_cursor.getLong(0));
                }
            }
            if (child != null) {
                child.setStatus(SpanStatus.OK);
            }
            return _result;
        } catch (Exception e) {
            if (child != null) {
                child.setStatus(SpanStatus.INTERNAL_ERROR);
                child.setThrowable(e);
            }
            throw e;
        } finally {
            _cursor.close();
            if (child != null) {
                child.finish();
            }
            _statement.release();
        }
    }

    /**
     * Works like parentId, but the is_brand=1 condition also makes a non-brand category return
     * null. For example, a row with id 42 and is_brand 0 yields null even though the row exists.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public Long brandParent(final long categoryId) {
        ISpan parent = Sentry.getSpan();
        ISpan child = parent != null ? parent.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao") : null;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT parent FROM category WHERE category.category_id=? AND category.is_brand=1", 1);
        _statement.bindLong(1, categoryId);
        RoomDatabase __db = this.__db;
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            Long _result = null;
            if (_cursor.moveToFirst()) {
                // The null check prevents getLong from turning a NULL parent into 0.
                if (!_cursor.isNull(0)) {
                    _result = Long.valueOf(_cursor.getLong(0));
                }
            }
            if (child != null) {
                child.setStatus(SpanStatus.OK);
            }
            return _result;
        } catch (Exception e) {
            if (child != null) {
                child.setStatus(SpanStatus.INTERNAL_ERROR);
                child.setThrowable(e);
            }
            throw e;
        } finally {
            _cursor.close();
            if (child != null) {
                child.finish();
            }
            _statement.release();
        }
    }

    /**
     * Lists direct children of parentId that carry the brand flag, ordered by the order column.
     * Grandchildren are not included, since only the parent column is compared.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public List<CategoryEntity> selectBrandCategories(final long parentId) {
        ISpan parent = Sentry.getSpan();
        ISpan child = parent != null ? parent.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao") : null;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE category.parent=? AND category.is_brand=1 ORDER BY `order` ASC", 1);
        _statement.bindLong(1, parentId);
        RoomDatabase __db = this.__db;
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfDefaultSortOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_sort_option_id");
            int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
            int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
            int _cursorIndexOfOptionalDistrictSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "optional_district_selection");
            int _cursorIndexOfHasImageFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "has_image_filter");
            int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            int _cursorIndexOfIsBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "is_brand");
            int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
            int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "has_children");
            int _cursorIndexOfTopCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "top_category");
            int _cursorIndexOfViewPlaceFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_filter");
            int _cursorIndexOfViewPlacePostAd = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_post_ad");
            int _cursorIndexOfViewPlaceSerp = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_serp");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            // The size comes from the cursor count before iteration; zero matching children give
            // an empty list.
            List _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CategoryEntity _item = new CategoryEntity(_cursor.getLong(_cursorIndexOfCategoryId), _cursor.getInt(_cursorIndexOfOrder), _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle), _cursor.getInt(_cursorIndexOfDefaultSortOptionId), _cursor.isNull(_cursorIndexOfIconUrl) ? null : _cursor.getString(_cursorIndexOfIconUrl), _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl), _cursor.isNull(_cursorIndexOfThumbnailUrl) ? null : _cursor.getString(_cursorIndexOfThumbnailUrl), _cursor.getInt(_cursorIndexOfOptionalDistrictSelection) != 0, _cursor.getInt(_cursorIndexOfHasImageFilter) != 0, _cursor.getLong(_cursorIndexOfParent), _cursor.getInt(_cursorIndexOfIsBrand) != 0, _cursor.getInt(_cursorIndexOfDepth), _cursor.getInt(_cursorIndexOfHasChildren) != 0, _cursor.getInt(_cursorIndexOfTopCategory) != 0, _cursor.getInt(_cursorIndexOfViewPlaceFilter) != 0, _cursor.getInt(_cursorIndexOfViewPlacePostAd) != 0, _cursor.getInt(_cursorIndexOfViewPlaceSerp) != 0, _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
                _result.add(_item);
            }
            if (child != null) {
                child.setStatus(SpanStatus.OK);
            }
            return _result;
        } catch (Exception e) {
            if (child != null) {
                child.setStatus(SpanStatus.INTERNAL_ERROR);
                child.setThrowable(e);
            }
            throw e;
        } finally {
            _cursor.close();
            if (child != null) {
                child.finish();
            }
            _statement.release();
        }
    }

    /**
     * Runs the same brand query as selectBrandCategories, but deferred. The Single runs it when
     * subscribed and emits one result.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public Single<List<CategoryEntity>> selectBrandsSingle(long location) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE category.parent=? AND category.is_brand=1 ORDER BY `order` ASC", 1);
        _statement.bindLong(1, location);
        // createSingle takes no table list, so unlike the Flow variants this result never re-runs
        // when data changes later.
        return RxRoom.createSingle(new CategoryQuery(this, _statement, 2));
    }

    /**
     * Flow form of the brand-children query. It re-emits whenever the category table changes, for
     * as long as it is collected.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public Flow<List<CategoryEntity>> selectBrandsFlow(long location) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE category.parent=? AND category.is_brand=1 ORDER BY `order` ASC", 1);
        _statement.bindLong(1, location);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"category"}, new CategoryQuery(this, _statement, 3));
    }

    /**
     * Reads the brand row keyed by categoryId and returns null when none exists. Only three
     * columns are looked up by name, so other columns in the brand table are ignored.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public BrandInfoEntity selectBrand(final long categoryId) {
        ISpan parent = Sentry.getSpan();
        ISpan child = parent != null ? parent.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao") : null;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM brand WHERE category_id= ?", 1);
        _statement.bindLong(1, categoryId);
        RoomDatabase __db = this.__db;
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            int _cursorIndexOfMultiSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_select");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            BrandInfoEntity _result = null;
            if (_cursor.moveToFirst()) {
                long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                // multi_select is stored as an integer; any non-zero value maps to true.
                boolean _tmpMultiSelect = _cursor.getInt(_cursorIndexOfMultiSelect) != 0;
                // A NULL title stays null instead of becoming an empty string.
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                _result = new BrandInfoEntity(_tmpCategoryId, _tmpMultiSelect, _tmpTitle);
            }
            if (child != null) {
                child.setStatus(SpanStatus.OK);
            }
            return _result;
        } catch (Exception e) {
            if (child != null) {
                child.setStatus(SpanStatus.INTERNAL_ERROR);
                child.setThrowable(e);
            }
            throw e;
        } finally {
            _cursor.close();
            if (child != null) {
                child.finish();
            }
            _statement.release();
        }
    }

    /**
     * Walks from an attribute option to a category. The option links to attributes through
     * attribute_option_relation, and those attributes link to categories through
     * category_attribute_relation. Only the first joined row is mapped; with no ORDER BY, which
     * category comes back when several share the option is not fixed.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public CategoryEntity selectByAttributeOptionSync(final long attributeOptionId) {
        ISpan parent = Sentry.getSpan();
        ISpan child = parent != null ? parent.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao") : null;
        // Selecting category.* keeps only category columns, so the name-based index lookups below
        // do not collide with columns of the joined tables.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT category.* FROM category INNER JOIN category_attribute_relation ON category.category_id=category_attribute_relation.category_id INNER JOIN attribute_option_relation ON category_attribute_relation.attribute_id=attribute_option_relation.attribute_id INNER JOIN attribute_option ON attribute_option_relation.attribute_option_id=attribute_option.id WHERE attribute_option.id=?", 1);
        _statement.bindLong(1, attributeOptionId);
        RoomDatabase __db = this.__db;
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfDefaultSortOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_sort_option_id");
            int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
            int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
            int _cursorIndexOfOptionalDistrictSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "optional_district_selection");
            int _cursorIndexOfHasImageFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "has_image_filter");
            int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            int _cursorIndexOfIsBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "is_brand");
            int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
            int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "has_children");
            int _cursorIndexOfTopCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "top_category");
            int _cursorIndexOfViewPlaceFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_filter");
            int _cursorIndexOfViewPlacePostAd = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_post_ad");
            int _cursorIndexOfViewPlaceSerp = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_serp");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            CategoryEntity _result = null;
            // No match along the join chain leaves the result null.
            if (_cursor.moveToFirst()) {
                _result = new CategoryEntity(_cursor.getLong(_cursorIndexOfCategoryId), _cursor.getInt(_cursorIndexOfOrder), _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle), _cursor.getInt(_cursorIndexOfDefaultSortOptionId), _cursor.isNull(_cursorIndexOfIconUrl) ? null : _cursor.getString(_cursorIndexOfIconUrl), _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl), _cursor.isNull(_cursorIndexOfThumbnailUrl) ? null : _cursor.getString(_cursorIndexOfThumbnailUrl), _cursor.getInt(_cursorIndexOfOptionalDistrictSelection) != 0, _cursor.getInt(_cursorIndexOfHasImageFilter) != 0, _cursor.getLong(_cursorIndexOfParent), _cursor.getInt(_cursorIndexOfIsBrand) != 0, _cursor.getInt(_cursorIndexOfDepth), _cursor.getInt(_cursorIndexOfHasChildren) != 0, _cursor.getInt(_cursorIndexOfTopCategory) != 0, _cursor.getInt(_cursorIndexOfViewPlaceFilter) != 0, _cursor.getInt(_cursorIndexOfViewPlacePostAd) != 0, _cursor.getInt(_cursorIndexOfViewPlaceSerp) != 0, _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
            }
            if (child != null) {
                child.setStatus(SpanStatus.OK);
            }
            return _result;
        } catch (Exception e) {
            if (child != null) {
                child.setStatus(SpanStatus.INTERNAL_ERROR);
                child.setThrowable(e);
            }
            throw e;
        } finally {
            _cursor.close();
            if (child != null) {
                child.finish();
            }
            _statement.release();
        }
    }

    /**
     * Emits the children of parentId that have view_place_filter set, ordered by the order column,
     * and emits again each time the category table changes while subscribed.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public Flowable<List<CategoryEntity>> selectByParentForFilter(long parentId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE category.parent=? AND category.view_place_filter=1 ORDER BY `order` ASC", 1);
        _statement.bindLong(1, parentId);
        // False skips a wrapping transaction per run; category is the only table read, so it is
        // the only one observed.
        return RxRoom.createFlowable(this.__db, false, new String[]{"category"}, new CategoryQuery(this, _statement, 12));
    }

    /**
     * Coroutine Flow form of the same filter-view query with the same binding and ordering.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public Flow<List<CategoryEntity>> selectByParentForFilterFlow(long parentId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE category.parent=? AND category.view_place_filter=1 ORDER BY `order` ASC", 1);
        _statement.bindLong(1, parentId);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"category"}, new CategoryQuery(this, _statement, 13));
    }

    /**
     * Lists children flagged for the post-ad view, with rows whose top_category is set sorted
     * ahead of the rest. For example, rows (top 0, order 1) and (top 1, order 5) are emitted as
     * the second, then the first.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public Flowable<List<CategoryEntity>> selectByParentForPostAd(long parentId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE category.parent=? AND category.view_place_post_ad=1 ORDER BY `top_category` DESC, `order` ASC", 1);
        _statement.bindLong(1, parentId);
        // Re-emits on any category change; the two-key sort is redone on every run.
        return RxRoom.createFlowable(this.__db, false, new String[]{"category"}, new CategoryQuery(this, _statement, 10));
    }

    /**
     * Flow form of the post-ad children query with the same top_category-then-order sort.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public Flow<List<CategoryEntity>> selectByParentForPostAdFlow(long parentId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE category.parent=? AND category.view_place_post_ad=1 ORDER BY `top_category` DESC, `order` ASC", 1);
        _statement.bindLong(1, parentId);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"category"}, new CategoryQuery(this, _statement, 11));
    }

    /**
     * Lists children flagged for the serp view, ordered by the order column only, with no
     * top_category preference.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public Flowable<List<CategoryEntity>> selectByParentForSerp(long parentId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE category.parent=? AND category.view_place_serp=1 ORDER BY `order` ASC", 1);
        _statement.bindLong(1, parentId);
        return RxRoom.createFlowable(this.__db, false, new String[]{"category"}, new CategoryQuery(this, _statement, 14));
    }

    /**
     * Flow form of the serp children query, observing the category table alone.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public Flow<List<CategoryEntity>> selectByParentForSerpFlow(long parentId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE category.parent=? AND category.view_place_serp=1 ORDER BY `order` ASC", 1);
        _statement.bindLong(1, parentId);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"category"}, new CategoryQuery(this, _statement, 15));
    }

    /**
     * Returns the ids of categories linked to any of the given attribute options. The SQL text is
     * assembled here because the number of placeholders depends on the list size.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public Single<List<Long>> selectCategoryIdsByAttributeOptionIds(List<Long> attributeOptionIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // DISTINCT collapses duplicates, since one category can reach the same option through
        // several attributes, or match several listed options, and would otherwise appear once per
        // path.
        _stringBuilder.append("SELECT DISTINCT category.category_id FROM category");
        _stringBuilder.append(" INNER JOIN category_attribute_relation ON category.category_id=category_attribute_relation.category_id");
        _stringBuilder.append(" INNER JOIN attribute_option_relation ON category_attribute_relation.attribute_id=attribute_option_relation.attribute_id");
        _stringBuilder.append(" INNER JOIN attribute_option ON attribute_option_relation.attribute_option_id=attribute_option.id");
        _stringBuilder.append(" WHERE attribute_option.id in (");
        // One placeholder is written per element. For example, three ids produce "in (?,?,?)",
        // with positions 1 to 3 bound in list order below.
        int _inputSize = attributeOptionIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // The argument count is the list size plus no fixed parameters, and it must equal the
        // number of question marks written above.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
        int _argIndex = 1;
        // Binding starts at position 1, since SQLite placeholders are 1-based. A null element
        // binds NULL, which never matches in an IN list, so it adds no ids.
        for (Long item : attributeOptionIds) {
            if (item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, item.longValue());
            }
            _argIndex++;
        }
        // The Single emits once when subscribed and is not re-run on later changes.
        return RxRoom.createSingle(new CategoryQuery(this, _statement, 8));
    }

    /**
     * Flow form of the id lookup, with the same placeholder construction and binding.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public Flow<List<Long>> selectCategoryIdsByAttributeOptionIdsFlow(List<Long> attributeOptionIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT DISTINCT category.category_id FROM category");
        _stringBuilder.append(" INNER JOIN category_attribute_relation ON category.category_id=category_attribute_relation.category_id");
        _stringBuilder.append(" INNER JOIN attribute_option_relation ON category_attribute_relation.attribute_id=attribute_option_relation.attribute_id");
        _stringBuilder.append(" INNER JOIN attribute_option ON attribute_option_relation.attribute_option_id=attribute_option.id");
        _stringBuilder.append(" WHERE attribute_option.id in (");
        int _inputSize = attributeOptionIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
        int _argIndex = 1;
        for (Long item : attributeOptionIds) {
            if (item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, item.longValue());
            }
            _argIndex++;
        }
        // All four joined tables are observed, so a change to any link table, not just category,
        // re-runs the query.
        String[] strArr = {"category", "category_attribute_relation", "attribute_option_relation", "attribute_option"};
        return CoroutinesRoom.createFlow(this.__db, false, strArr, new CategoryQuery(this, _statement, 9));
    }

    /**
     * Returns attribute rows whose component_type is 13 and that are linked to any of the given
     * categories. With no DISTINCT, an attribute linked to two of the requested categories appears
     * twice; the Single has a raw type, so callers cast its element type themselves.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public Single tabAttributesForCategories(List<Long> ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The subquery narrows attribute before the joins, and selecting AT.* returns only
        // attribute columns.
        _stringBuilder.append("SELECT AT.* FROM (SELECT * FROM attribute WHERE component_type=13) AT INNER JOIN category_attribute_relation ON AT.id=category_attribute_relation.attribute_id");
        _stringBuilder.append(" INNER JOIN category ON category_attribute_relation.category_id=category.category_id");
        _stringBuilder.append(" WHERE category.category_id IN (");
        int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // The placeholder count equals ids.size(), matching the question marks written by
        // appendPlaceholders.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
        int _argIndex = 1;
        // Elements are bound in list order from position 1; a null id binds NULL and matches no
        // category.
        for (Long item : ids) {
            if (item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, item.longValue());
            }
            _argIndex++;
        }
        return RxRoom.createSingle(new CategoryQuery(this, _statement, 6));
    }

    /**
     * Flow form of the tab-attribute lookup, typed raw like the Single version.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public Flow tabAttributesForCategoriesFlow(List<Long> ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT AT.* FROM (SELECT * FROM attribute WHERE component_type=13) AT INNER JOIN category_attribute_relation ON AT.id=category_attribute_relation.attribute_id");
        _stringBuilder.append(" INNER JOIN category ON category_attribute_relation.category_id=category.category_id");
        _stringBuilder.append(" WHERE category.category_id IN (");
        int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
        int _argIndex = 1;
        for (Long item : ids) {
            if (item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, item.longValue());
            }
            _argIndex++;
        }
        // The observed tables are the three the query joins, so changing a link between attribute
        // and category re-runs it.
        String[] strArr = {"attribute", "category_attribute_relation", "category"};
        return CoroutinesRoom.createFlow(this.__db, false, strArr, new CategoryQuery(this, _statement, 7));
    }

    /**
     * Brand children of location, with top_category rows first and then the order column. This
     * differs from selectBrandsSingle only in the sort.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public Single<List<CategoryEntity>> selectSortedBrandsSingle(long location) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE category.parent=? AND category.is_brand=1 ORDER BY `top_category` DESC, `order` ASC", 1);
        _statement.bindLong(1, location);
        // Runs once per subscription and does not observe later changes.
        return RxRoom.createSingle(new CategoryQuery(this, _statement, 4));
    }

    /**
     * Flow form of the sorted brand query, re-run on category changes.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public Flow<List<CategoryEntity>> selectSortedBrandsFlow(long location) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE category.parent=? AND category.is_brand=1 ORDER BY `top_category` DESC, `order` ASC", 1);
        _statement.bindLong(1, location);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"category"}, new CategoryQuery(this, _statement, 5));
    }

    /**
     * Same LIKE matching as selectByTitle, limited to rows whose depth is exactly 2; rows at other
     * depths are dropped even when their titles match.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public List<CategoryEntity> selectDepth2ByTitle(String title, String slugTitle) {
        ISpan parent = Sentry.getSpan();
        ISpan child = parent != null ? parent.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao") : null;
        // The depth literal is inside the SQL, so only the two patterns are bound.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE (category.title LIKE ? OR category.title LIKE ?) AND category.depth = 2 ORDER BY `order` ASC", 2);
        if (title == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, title);
        }
        if (slugTitle == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, slugTitle);
        }
        RoomDatabase __db = this.__db;
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfDefaultSortOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_sort_option_id");
            int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
            int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
            int _cursorIndexOfOptionalDistrictSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "optional_district_selection");
            int _cursorIndexOfHasImageFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "has_image_filter");
            int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            int _cursorIndexOfIsBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "is_brand");
            int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
            int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "has_children");
            int _cursorIndexOfTopCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "top_category");
            int _cursorIndexOfViewPlaceFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_filter");
            int _cursorIndexOfViewPlacePostAd = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_post_ad");
            int _cursorIndexOfViewPlaceSerp = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_serp");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            // Title matches outside depth 2 were already removed by SQLite, so every mapped row
            // has depth 2.
            List _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CategoryEntity _item = new CategoryEntity(_cursor.getLong(_cursorIndexOfCategoryId), _cursor.getInt(_cursorIndexOfOrder), _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle), _cursor.getInt(_cursorIndexOfDefaultSortOptionId), _cursor.isNull(_cursorIndexOfIconUrl) ? null : _cursor.getString(_cursorIndexOfIconUrl), _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl), _cursor.isNull(_cursorIndexOfThumbnailUrl) ? null : _cursor.getString(_cursorIndexOfThumbnailUrl), _cursor.getInt(_cursorIndexOfOptionalDistrictSelection) != 0, _cursor.getInt(_cursorIndexOfHasImageFilter) != 0, _cursor.getLong(_cursorIndexOfParent), _cursor.getInt(_cursorIndexOfIsBrand) != 0, _cursor.getInt(_cursorIndexOfDepth), _cursor.getInt(_cursorIndexOfHasChildren) != 0, _cursor.getInt(_cursorIndexOfTopCategory) != 0, _cursor.getInt(_cursorIndexOfViewPlaceFilter) != 0, _cursor.getInt(_cursorIndexOfViewPlacePostAd) != 0, _cursor.getInt(_cursorIndexOfViewPlaceSerp) != 0, _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
                _result.add(_item);
            }
            if (child != null) {
                child.setStatus(SpanStatus.OK);
            }
            return _result;
        } catch (Exception e) {
            if (child != null) {
                child.setStatus(SpanStatus.INTERNAL_ERROR);
                child.setThrowable(e);
            }
            throw e;
        } finally {
            _cursor.close();
            if (child != null) {
                child.finish();
            }
            _statement.release();
        }
    }

    /**
     * Same as selectDepth2ByTitle, but keeps only rows at depth 3.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public List<CategoryEntity> selectDepth3ByTitle(String title, String slugTitle) {
        ISpan parent = Sentry.getSpan();
        ISpan child = parent != null ? parent.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao") : null;
        // The null-pattern rule of selectByTitle applies here too: a null side matches nothing.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE (category.title LIKE ? OR category.title LIKE ?) AND category.depth = 3 ORDER BY `order` ASC", 2);
        if (title == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, title);
        }
        if (slugTitle == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, slugTitle);
        }
        RoomDatabase __db = this.__db;
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfDefaultSortOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_sort_option_id");
            int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
            int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
            int _cursorIndexOfOptionalDistrictSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "optional_district_selection");
            int _cursorIndexOfHasImageFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "has_image_filter");
            int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            int _cursorIndexOfIsBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "is_brand");
            int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
            int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "has_children");
            int _cursorIndexOfTopCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "top_category");
            int _cursorIndexOfViewPlaceFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_filter");
            int _cursorIndexOfViewPlacePostAd = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_post_ad");
            int _cursorIndexOfViewPlaceSerp = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_serp");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            // An empty list means no depth-3 title matched either pattern.
            List _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CategoryEntity _item = new CategoryEntity(_cursor.getLong(_cursorIndexOfCategoryId), _cursor.getInt(_cursorIndexOfOrder), _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle), _cursor.getInt(_cursorIndexOfDefaultSortOptionId), _cursor.isNull(_cursorIndexOfIconUrl) ? null : _cursor.getString(_cursorIndexOfIconUrl), _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl), _cursor.isNull(_cursorIndexOfThumbnailUrl) ? null : _cursor.getString(_cursorIndexOfThumbnailUrl), _cursor.getInt(_cursorIndexOfOptionalDistrictSelection) != 0, _cursor.getInt(_cursorIndexOfHasImageFilter) != 0, _cursor.getLong(_cursorIndexOfParent), _cursor.getInt(_cursorIndexOfIsBrand) != 0, _cursor.getInt(_cursorIndexOfDepth), _cursor.getInt(_cursorIndexOfHasChildren) != 0, _cursor.getInt(_cursorIndexOfTopCategory) != 0, _cursor.getInt(_cursorIndexOfViewPlaceFilter) != 0, _cursor.getInt(_cursorIndexOfViewPlacePostAd) != 0, _cursor.getInt(_cursorIndexOfViewPlaceSerp) != 0, _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
                _result.add(_item);
            }
            if (child != null) {
                child.setStatus(SpanStatus.OK);
            }
            return _result;
        } catch (Exception e) {
            if (child != null) {
                child.setStatus(SpanStatus.INTERNAL_ERROR);
                child.setThrowable(e);
            }
            throw e;
        } finally {
            _cursor.close();
            if (child != null) {
                child.finish();
            }
            _statement.release();
        }
    }

    /**
     * Runs the interface's default list-based update inside one transaction, so the per-category
     * updates it performs succeed or roll back as a group.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public void updateBundledFormColumns(final List<CategoryEntity> categories) {
        ISpan parent = Sentry.getSpan();
        ISpan child = parent != null ? parent.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao") : null;
        RoomDatabase __db = this.__db;
        __db.beginTransaction();
        try {
            // CategoryDao.super targets the default body; calling this method by name here would
            // recurse into the override. Nested write calls it makes join the outer transaction
            // through Room's nested transaction handling.
            CategoryDao.super.updateBundledFormColumns(categories);
            __db.setTransactionSuccessful();
            if (child != null) {
                child.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (child != null) {
                child.setStatus(SpanStatus.INTERNAL_ERROR);
                child.setThrowable(e);
            }
            throw e;
        } finally {
            // Rolls back every update in the batch if any of them threw before
            // setTransactionSuccessful.
            __db.endTransaction();
            if (child != null) {
                child.finish();
            }
        }
    }

    /**
     * Sets the form value for one category through the shared update statement. A null formId is
     * bound as NULL; if no row has categoryId, the update affects zero rows and no error is
     * raised.
     */
    @Override // com.lorvotro.core.common.data.db.dao.CategoryDao
    public void updateBundledFormColumns(long categoryId, String formId) {
        ISpan parent = Sentry.getSpan();
        ISpan child = parent != null ? parent.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao") : null;
        RoomDatabase __db = this.__db;
        __db.assertNotSuspendingTransaction();
        SharedSQLiteStatement _sharedStmt = this.updateBundledStatement;
        // Binding happens after acquire. A reused statement may still hold earlier values, so both
        // positions are bound on every call before it executes.
        SupportSQLiteStatement _stmt = _sharedStmt.acquire();
        if (formId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, formId);
        }
        // Category id goes to position 2, after the form id, matching the placeholder order the
        // shared statement expects.
        _stmt.bindLong(2, categoryId);
        __db.beginTransaction();
        try {
            // The affected-row count is discarded, so callers cannot tell here whether the
            // category existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            if (child != null) {
                child.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (child != null) {
                child.setStatus(SpanStatus.INTERNAL_ERROR);
                child.setThrowable(e);
            }
            throw e;
        } finally {
            // As in removeAll, the nested finally returns the shared statement even if ending the
            // transaction throws.
            try {
                __db.endTransaction();
            } finally {
                _sharedStmt.release(_stmt);
            }
            if (child != null) {
                child.finish();
            }
        }
    }
}
