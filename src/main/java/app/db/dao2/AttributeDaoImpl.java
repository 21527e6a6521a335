/*
 * Reads and writes attribute rows through Room's SQLite layer and turns each result row into an
 * AttributeEntity. Every method except the two stream methods opens a child tracing span when
 * Sentry has an active one, runs its SQL on the shared database in __db, and records an OK or
 * INTERNAL_ERROR status before finishing the span. Writes run inside a database transaction that
 * commits only if setTransactionSuccessful was reached. Blocking reads acquire a RoomSQLiteQuery
 * and walk a Cursor; once the cursor is open, they close it and release the query whether mapping
 * succeeds or fails. The two stream methods hand their query to AttributeQueryCallable and let
 * Room re-run it when the attribute table changes.
 */
package app.db.dao2;

import app.db.dao.StatementQueries;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.AttributeDao;
import com.lorvotro.core.common.data.db.entity.AttributeEntity;

import app.entity.TitleColor;


import io.reactivex.Flowable;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements AttributeDao on top of one database instance. The helpers built in the constructor
 * are bound to that same instance, so every write here shares its connection and transaction
 * state.
 */
public final class AttributeDaoImpl implements AttributeDao {
    /**
     * Database that every query, prepared statement and transaction in this class goes through.
     * The helper fields below are built from the same object.
     */
    public final LorvotroDatabase_Impl __db;
    /**
     * Batch insert helper. It is called only by insert, inside that method's transaction, so the
     * helper's writes commit or roll back with it.
     */
    public final EntityInsertAdapter __insertionAdapterOfAttributeEntity;
    /**
     * Holder of the prepared statement that removeAll executes. A statement taken with acquire
     * must be given back with release, which removeAll does in an inner finally block.
     */
    public final StatementQueries __preparedStmtOfRemoveAll;
    /**
     * Holder of the prepared statement that the six-argument updateBundledFormColumns binds in
     * positions 1 to 6 and then executes.
     */
    public final StatementQueries __preparedStmtOfUpdateBundledFormColumns;

    /**
     * Builds all three helpers eagerly from the database passed in. No SQL runs until one of the
     * methods below is called.
     */
    public AttributeDaoImpl(LorvotroDatabase_Impl roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfAttributeEntity = new EntityInsertAdapter(roomDatabase, 4);
        this.__preparedStmtOfRemoveAll = new StatementQueries(roomDatabase, 11);
        this.__preparedStmtOfUpdateBundledFormColumns = new StatementQueries(roomDatabase, 12);
    }

    /**
     * Inserts the whole list in one transaction. If the adapter throws partway through, for
     * example at the 7th of 10 entities, setTransactionSuccessful is never reached and
     * endTransaction rolls back all 10 rows. With an empty list the transaction is still begun and
     * ended.
     */
    @Override
    public final void insert(List<AttributeEntity> list) {
        ISpan span;
        // Tracing is optional. A child span with operation "db" and the DAO interface's name as
        // its description is created only when Sentry reports an active span, and every later span
        // call is guarded by a null check.
        io.sentry.ISpan activeSpan = Sentry.getSpan();
        if (activeSpan != null) {
            span = activeSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeDao");
        } else {
            span = null;
        }
        // This is Room's guard against blocking DAO calls made inside a coroutine-based
        // transaction. It runs before beginTransaction, so if it throws, no transaction has been
        // opened.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All entities go through the same adapter call. The surrounding transaction is what
            // makes the batch all-or-nothing.
            this.__insertionAdapterOfAttributeEntity.insert(list);
            // The success flag must be set after the insert returns. A failure in the insert then
            // leaves the flag unset, and the finally block rolls back.
            this.__db.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            // The span records the failure and the exception object, then the same exception is
            // rethrown unchanged, so callers see the original error.
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            throw e;
        } finally {
            // endTransaction commits when the flag was set and rolls back otherwise. The span
            // finishes after that, so its duration includes the commit or the rollback.
            this.__db.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }

    /**
     * Runs the interface's default refresh body inside one transaction, so every statement it
     * issues commits together or not at all. It takes its own span, separate from any spans the
     * default body's calls may open.
     */
    @Override
    public final void refresh(List<AttributeEntity> list) {
        ISpan span;
        io.sentry.ISpan activeSpan = Sentry.getSpan();
        if (activeSpan != null) {
            span = activeSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeDao");
        } else {
            span = null;
        }
        this.__db.beginTransaction();
        try {
            // AttributeDao.super reaches the interface's default implementation. A plain
            // refresh(list) call here would recurse into this override without end.
            AttributeDao.super.refresh(list);
            // Reached only if the default body returned normally. Any exception it throws skips
            // this line and leads to a rollback in the finally block.
            this.__db.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            throw e;
        } finally {
            this.__db.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }

    /**
     * Executes the prepared statement held in __preparedStmtOfRemoveAll as an update or delete
     * inside its own transaction. The SQL itself lives in that holder.
     */
    @Override
    public final void removeAll() {
        ISpan span;
        io.sentry.ISpan activeSpan = Sentry.getSpan();
        if (activeSpan != null) {
            span = activeSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeDao");
        } else {
            span = null;
        }
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins. Once control is inside the try,
        // the inner finally below gives it back to the holder on every exit.
        SupportSQLiteStatement statement = this.__preparedStmtOfRemoveAll.acquire();
        this.__db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of affected rows. That count is discarded
            // here, so callers cannot tell how many rows changed.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            throw e;
        } finally {
            // Nested try/finally: release runs even when endTransaction itself throws, so the
            // holder gets the statement back before that exception propagates.
            try {
                this.__db.endTransaction();
            } finally {
                this.__preparedStmtOfRemoveAll.release(statement);
            }
            if (span != null) {
                span.finish();
            }
        }
    }

    /**
     * Loads the rows whose id appears in the list, with one SQL placeholder per element. For ids
     * [5, 9] the SQL ends in "in (?,?)", with 5 bound to argument 1 and 9 to argument 2. Ids with
     * no row are skipped, and a repeated id does not repeat a row, so the result can be shorter
     * than the input. Without an ORDER BY, the result order is not tied to the input order.
     */
    @Override
    public final List<AttributeEntity> select(List<Long> ids) {
        ISpan span;
        io.sentry.ISpan activeSpan = Sentry.getSpan();
        if (activeSpan != null) {
            span = activeSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeDao");
        } else {
            span = null;
        }
        // The SQL is built as text because the number of placeholders depends on the list size,
        // which a fixed query string cannot express.
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM attribute WHERE id in (");
        // size is used for both the placeholder count and the argument count passed to acquire, so
        // the two always agree. With an empty list, no placeholder is appended and nothing is
        // bound.
        int size = ids.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        // acquire takes the final SQL and its argument count. The query object must be released
        // afterwards, and both exit paths below do so after the cursor is closed.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire(builder.toString(), size);
        // SQLite binding indices are 1-based, so the first id goes to argument 1 and the loop
        // increments after each element, null or not.
        int argIndex = 1;
        for (Long next : ids) {
            // A null element binds SQL NULL. Since id IN (NULL) is never true, a null id keeps its
            // placeholder position but matches no row.
            if (next == null) {
                sqlQuery.bindNull(argIndex);
            } else {
                sqlQuery.bindLong(argIndex, next.longValue());
            }
            argIndex++;
        }
        this.__db.assertNotSuspendingTransaction();
        // The third argument false tells Room not to copy the cursor into memory, and null means
        // no cancellation signal. The cursor is therefore read lazily and must stay open until the
        // loop ends.
        Cursor cursor = DBUtil.query(this.__db, sqlQuery, false, null);
        ArrayList<AttributeEntity> arrayList;
        try {
            try {
                // Column positions are looked up once by name before the loop.
                // getColumnIndexOrThrow throws for a missing name; that exception lands in the
                // inner catch, which marks the span as failed.
                int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                int cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
                int cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(cursor, "is_required");
                int cursorIndexOfAttributeType = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_type");
                int cursorIndexOfLocalyticsKey = CursorUtil.getColumnIndexOrThrow(cursor, "localytics_key");
                int cursorIndexOfIsSeparated = CursorUtil.getColumnIndexOrThrow(cursor, "is_separated");
                int cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "group_name");
                int cursorIndexOfQueryKey = CursorUtil.getColumnIndexOrThrow(cursor, "query_key");
                int cursorIndexOfComponentType = CursorUtil.getColumnIndexOrThrow(cursor, "component_type");
                int cursorIndexOfViewPlaceFilter = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
                int cursorIndexOfViewPlacePostAd = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
                int cursorIndexOfViewPlaceSendResume = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_send_resume");
                int cursorIndexOfViewPlaceDetail = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_detail");
                int cursorIndexOfIsLast = CursorUtil.getColumnIndexOrThrow(cursor, "is_last");
                int cursorIndexOfFormGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "form_group_id");
                int cursorIndexOfFormGroupOrder = CursorUtil.getColumnIndexOrThrow(cursor, "form_group_order");
                int cursorIndexOfValidations = CursorUtil.getColumnIndexOrThrow(cursor, "validations");
                int cursorIndexOfPlaceHolder = CursorUtil.getColumnIndexOrThrow(cursor, "place_holder");
                int cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(cursor, "style");
                int cursorIndexOfBadgeTitle = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_badge_title");
                int cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_badge_color");
                // The list is sized from the cursor's row count, so adding rows inside the loop
                // does not regrow its backing array.
                arrayList = new ArrayList<>(cursor.getCount());
                // A new cursor is positioned before the first row, so moveToNext visits every row.
                // An empty result skips the loop and returns an empty list, never null.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(cursorIndexOfId);
                    // Nullable text columns are tested with isNull first, so a SQL NULL becomes a
                    // Java null in the entity.
                    String title = cursor.isNull(cursorIndexOfTitle) ? null : cursor.getString(cursorIndexOfTitle);
                    int order = cursor.getInt(cursorIndexOfOrder);
                    int index = cursor.getInt(cursorIndexOfIndex);
                    // Flags are stored as integers and any non-zero value counts as true. A stored
                    // 1 or 2 both give true, and only 0 gives false.
                    boolean isRequired = cursor.getInt(cursorIndexOfIsRequired) != 0;
                    int attributeType = cursor.getInt(cursorIndexOfAttributeType);
                    String localyticsKey = cursor.isNull(cursorIndexOfLocalyticsKey) ? null : cursor.getString(cursorIndexOfLocalyticsKey);
                    boolean isSeparated = cursor.getInt(cursorIndexOfIsSeparated) != 0;
                    String groupName = cursor.isNull(cursorIndexOfGroupName) ? null : cursor.getString(cursorIndexOfGroupName);
                    String queryKey = cursor.isNull(cursorIndexOfQueryKey) ? null : cursor.getString(cursorIndexOfQueryKey);
                    int componentType = cursor.getInt(cursorIndexOfComponentType);
                    boolean viewPlaceFilter = cursor.getInt(cursorIndexOfViewPlaceFilter) != 0;
                    boolean viewPlacePostAd = cursor.getInt(cursorIndexOfViewPlacePostAd) != 0;
                    boolean viewPlaceSendResume = cursor.getInt(cursorIndexOfViewPlaceSendResume) != 0;
                    boolean viewPlaceDetail = cursor.getInt(cursorIndexOfViewPlaceDetail) != 0;
                    boolean isLast = cursor.getInt(cursorIndexOfIsLast) != 0;
                    long formGroupId = cursor.getLong(cursorIndexOfFormGroupId);
                    int formGroupOrder = cursor.getInt(cursorIndexOfFormGroupOrder);
                    String validations = cursor.isNull(cursorIndexOfValidations) ? null : cursor.getString(cursorIndexOfValidations);
                    String placeHolder = cursor.isNull(cursorIndexOfPlaceHolder) ? null : cursor.getString(cursorIndexOfPlaceHolder);
                    String style = cursor.isNull(cursorIndexOfStyle) ? null : cursor.getString(cursorIndexOfStyle);
                    TitleColor titleColor;
                    // The badge columns form the title color; it is absent only when both are null
                    if (cursor.isNull(cursorIndexOfBadgeTitle) && cursor.isNull(cursorIndexOfBadgeColor)) {
                        titleColor = null;
                    } else {
                        String badgeTitle = cursor.isNull(cursorIndexOfBadgeTitle) ? null : cursor.getString(cursorIndexOfBadgeTitle);
                        String badgeColor = cursor.isNull(cursorIndexOfBadgeColor) ? null : cursor.getString(cursorIndexOfBadgeColor);
                        // When just one badge column is null, a TitleColor is still built with
                        // that single field set to null. For example, badge title "New" with a
                        // NULL color gives TitleColor("New", null).
                        titleColor = new TitleColor(badgeTitle, badgeColor);
                    }
                    // Constructor arguments are positional and not in column order: titleColor is
                    // seventh, between attributeType and localyticsKey. Adding or moving a column
                    // means editing this call in each of the eight mapping blocks in this class.
                    arrayList.add(new AttributeEntity(id, title, order, index, isRequired, attributeType, titleColor, localyticsKey, isSeparated, groupName, queryKey, componentType, viewPlaceFilter, viewPlacePostAd, viewPlaceSendResume, viewPlaceDetail, isLast, formGroupId, formGroupOrder, validations, placeHolder, style));
                }
            } catch (Exception e) {
                // Only Exceptions are tagged on the span here. An Error skips this block and goes
                // straight to the outer handler, which still cleans up but finishes the span
                // without an error status.
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable throwable) {
            // On failure the cleanup order is: close the cursor, finish the span, then release the
            // query. The original throwable is rethrown afterwards.
            cursor.close();
            if (span != null) {
                span.finish();
            }
            sqlQuery.release();
            throw throwable;
        }
        // On success the cursor is closed before the span finishes with OK, so the span's duration
        // covers reading every row.
        cursor.close();
        if (span != null) {
            span.finish(SpanStatus.OK);
        }
        // The query is released last. The returned list holds plain entities and no longer depends
        // on the cursor or the query.
        sqlQuery.release();
        return arrayList;
    }

    /**
     * Returns a Flowable that runs SELECT * FROM attribute and emits again whenever Room reports a
     * change to the attribute table. No span is opened, and the query is not released in this
     * method; it is handed to AttributeQueryCallable, which runs it.
     */
    @Override
    public final Flowable selectAll() {
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM attribute", 0);
        // The table array tells Room which table's invalidations trigger a re-query. false means
        // each run is not wrapped in a transaction. The callable gets this DAO, the query and an
        // integer that differs from the one used in selectAllFlow.
        return RxRoom.createFlowable(this.__db, false, new String[]{"attribute"}, new AttributeQueryCallable(this, sqlQuery, 0));
    }

    /**
     * Coroutine Flow version of selectAll, with the same SQL and the same watched table. It builds
     * its own query object instead of sharing one with selectAll, so the two streams never hold
     * the same RoomSQLiteQuery.
     */
    @Override
    public final Flow selectAllFlow() {
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM attribute", 0);
        // Only the final integer passed to AttributeQueryCallable differs from the call in
        // selectAll.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"attribute"}, new AttributeQueryCallable(this, sqlQuery, 1));
    }

    /**
     * Returns the attributes linked to one category through category_attribute_relation whose
     * view_place_filter column equals 1, sorted by the index column in ascending order. The INNER
     * JOIN drops attributes with no relation row and yields one result per matching relation row.
     */
    @Override
    public final List<AttributeEntity> selectAllForFilter(Long categoryId) {
        ISpan span;
        io.sentry.ISpan activeSpan = Sentry.getSpan();
        if (activeSpan != null) {
            span = activeSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeDao");
        } else {
            span = null;
        }
        // index is backquoted because INDEX is an SQL keyword, and the ORDER BY would not parse
        // without the quotes. Rows with equal index values come back in no guaranteed order.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT attribute.* FROM attribute INNER JOIN category_attribute_relation ON attribute.id=category_attribute_relation.attribute_id WHERE category_attribute_relation.category_id=? AND attribute.view_place_filter=1 ORDER BY `index` ASC", 1);
        // A null categoryId binds SQL NULL. Because category_id=NULL is never true, the method
        // then returns an empty list rather than every attribute.
        if (categoryId == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindLong(1, categoryId.longValue());
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, sqlQuery, false, null);
        ArrayList<AttributeEntity> arrayList;
        try {
            try {
                // Columns are found by name because the query selects attribute.*, so their
                // positions follow the table definition rather than this code.
                int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                int cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
                int cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(cursor, "is_required");
                int cursorIndexOfAttributeType = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_type");
                int cursorIndexOfLocalyticsKey = CursorUtil.getColumnIndexOrThrow(cursor, "localytics_key");
                int cursorIndexOfIsSeparated = CursorUtil.getColumnIndexOrThrow(cursor, "is_separated");
                int cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "group_name");
                int cursorIndexOfQueryKey = CursorUtil.getColumnIndexOrThrow(cursor, "query_key");
                int cursorIndexOfComponentType = CursorUtil.getColumnIndexOrThrow(cursor, "component_type");
                int cursorIndexOfViewPlaceFilter = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
                int cursorIndexOfViewPlacePostAd = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
                int cursorIndexOfViewPlaceSendResume = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_send_resume");
                int cursorIndexOfViewPlaceDetail = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_detail");
                int cursorIndexOfIsLast = CursorUtil.getColumnIndexOrThrow(cursor, "is_last");
                int cursorIndexOfFormGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "form_group_id");
                int cursorIndexOfFormGroupOrder = CursorUtil.getColumnIndexOrThrow(cursor, "form_group_order");
                int cursorIndexOfValidations = CursorUtil.getColumnIndexOrThrow(cursor, "validations");
                int cursorIndexOfPlaceHolder = CursorUtil.getColumnIndexOrThrow(cursor, "place_holder");
                int cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(cursor, "style");
                int cursorIndexOfBadgeTitle = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_badge_title");
                int cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_badge_color");
                arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(cursorIndexOfId);
                    String title = cursor.isNull(cursorIndexOfTitle) ? null : cursor.getString(cursorIndexOfTitle);
                    // order and index are separate integer columns. The SQL sorts by index, while
                    // order is only carried into the entity.
                    int order = cursor.getInt(cursorIndexOfOrder);
                    int index = cursor.getInt(cursorIndexOfIndex);
                    boolean isRequired = cursor.getInt(cursorIndexOfIsRequired) != 0;
                    int attributeType = cursor.getInt(cursorIndexOfAttributeType);
                    String localyticsKey = cursor.isNull(cursorIndexOfLocalyticsKey) ? null : cursor.getString(cursorIndexOfLocalyticsKey);
                    boolean isSeparated = cursor.getInt(cursorIndexOfIsSeparated) != 0;
                    String groupName = cursor.isNull(cursorIndexOfGroupName) ? null : cursor.getString(cursorIndexOfGroupName);
                    String queryKey = cursor.isNull(cursorIndexOfQueryKey) ? null : cursor.getString(cursorIndexOfQueryKey);
                    int componentType = cursor.getInt(cursorIndexOfComponentType);
                    boolean viewPlaceFilter = cursor.getInt(cursorIndexOfViewPlaceFilter) != 0;
                    boolean viewPlacePostAd = cursor.getInt(cursorIndexOfViewPlacePostAd) != 0;
                    boolean viewPlaceSendResume = cursor.getInt(cursorIndexOfViewPlaceSendResume) != 0;
                    boolean viewPlaceDetail = cursor.getInt(cursorIndexOfViewPlaceDetail) != 0;
                    boolean isLast = cursor.getInt(cursorIndexOfIsLast) != 0;
                    // form_group_id is read as a long and form_group_order as an int, the same
                    // types the six-argument updateBundledFormColumns takes when writing them.
                    long formGroupId = cursor.getLong(cursorIndexOfFormGroupId);
                    int formGroupOrder = cursor.getInt(cursorIndexOfFormGroupOrder);
                    // validations, place_holder and style are nullable text. The six-argument
                    // updateBundledFormColumns writes the same three values and binds NULL for
                    // each one passed as null.
                    String validations = cursor.isNull(cursorIndexOfValidations) ? null : cursor.getString(cursorIndexOfValidations);
                    String placeHolder = cursor.isNull(cursorIndexOfPlaceHolder) ? null : cursor.getString(cursorIndexOfPlaceHolder);
                    String style = cursor.isNull(cursorIndexOfStyle) ? null : cursor.getString(cursorIndexOfStyle);
                    TitleColor titleColor;
                    // The badge columns form the title color; it is absent only when both are null
                    if (cursor.isNull(cursorIndexOfBadgeTitle) && cursor.isNull(cursorIndexOfBadgeColor)) {
                        titleColor = null;
                    } else {
                        String badgeTitle = cursor.isNull(cursorIndexOfBadgeTitle) ? null : cursor.getString(cursorIndexOfBadgeTitle);
                        String badgeColor = cursor.isNull(cursorIndexOfBadgeColor) ? null : cursor.getString(cursorIndexOfBadgeColor);
                        titleColor = new TitleColor(badgeTitle, badgeColor);
                    }
                    arrayList.add(new AttributeEntity(id, title, order, index, isRequired, attributeType, titleColor, localyticsKey, isSeparated, groupName, queryKey, componentType, viewPlaceFilter, viewPlacePostAd, viewPlaceSendResume, viewPlaceDetail, isLast, formGroupId, formGroupOrder, validations, placeHolder, style));
                }
            } catch (Exception e) {
                // Marking the span here, before the outer handler finishes it, is what makes a
                // failed read show up as INTERNAL_ERROR in the trace.
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable throwable) {
            cursor.close();
            if (span != null) {
                span.finish();
            }
            sqlQuery.release();
            throw throwable;
        }
        // The normal path repeats the failure path's cleanup in the same order, but finishes the
        // span with an explicit OK status.
        cursor.close();
        if (span != null) {
            span.finish(SpanStatus.OK);
        }
        sqlQuery.release();
        return arrayList;
    }

    /**
     * Same join and ordering as selectAllForFilter, but it keeps only attributes whose
     * view_place_post_ad column equals 1. A row storing 2 there is not matched, even though the
     * mapping below would read 2 as true.
     */
    @Override
    public final List<AttributeEntity> selectAllForPostAd(Long categoryId) {
        ISpan span;
        io.sentry.ISpan activeSpan = Sentry.getSpan();
        if (activeSpan != null) {
            span = activeSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeDao");
        } else {
            span = null;
        }
        // The category goes into the single placeholder, and the flag value 1 is written into the
        // SQL itself.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT attribute.* FROM attribute INNER JOIN category_attribute_relation ON attribute.id=category_attribute_relation.attribute_id WHERE category_attribute_relation.category_id=? AND attribute.view_place_post_ad=1 ORDER BY `index` ASC", 1);
        if (categoryId == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindLong(1, categoryId.longValue());
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, sqlQuery, false, null);
        ArrayList<AttributeEntity> arrayList;
        try {
            try {
                int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                int cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
                int cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(cursor, "is_required");
                int cursorIndexOfAttributeType = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_type");
                int cursorIndexOfLocalyticsKey = CursorUtil.getColumnIndexOrThrow(cursor, "localytics_key");
                int cursorIndexOfIsSeparated = CursorUtil.getColumnIndexOrThrow(cursor, "is_separated");
                int cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "group_name");
                int cursorIndexOfQueryKey = CursorUtil.getColumnIndexOrThrow(cursor, "query_key");
                int cursorIndexOfComponentType = CursorUtil.getColumnIndexOrThrow(cursor, "component_type");
                int cursorIndexOfViewPlaceFilter = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
                int cursorIndexOfViewPlacePostAd = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
                int cursorIndexOfViewPlaceSendResume = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_send_resume");
                int cursorIndexOfViewPlaceDetail = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_detail");
                int cursorIndexOfIsLast = CursorUtil.getColumnIndexOrThrow(cursor, "is_last");
                int cursorIndexOfFormGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "form_group_id");
                int cursorIndexOfFormGroupOrder = CursorUtil.getColumnIndexOrThrow(cursor, "form_group_order");
                int cursorIndexOfValidations = CursorUtil.getColumnIndexOrThrow(cursor, "validations");
                int cursorIndexOfPlaceHolder = CursorUtil.getColumnIndexOrThrow(cursor, "place_holder");
                int cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(cursor, "style");
                int cursorIndexOfBadgeTitle = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_badge_title");
                int cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_badge_color");
                // The list is built in cursor order, which here is the ascending index order from
                // the SQL.
                arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(cursorIndexOfId);
                    String title = cursor.isNull(cursorIndexOfTitle) ? null : cursor.getString(cursorIndexOfTitle);
                    int order = cursor.getInt(cursorIndexOfOrder);
                    int index = cursor.getInt(cursorIndexOfIndex);
                    boolean isRequired = cursor.getInt(cursorIndexOfIsRequired) != 0;
                    int attributeType = cursor.getInt(cursorIndexOfAttributeType);
                    String localyticsKey = cursor.isNull(cursorIndexOfLocalyticsKey) ? null : cursor.getString(cursorIndexOfLocalyticsKey);
                    boolean isSeparated = cursor.getInt(cursorIndexOfIsSeparated) != 0;
                    String groupName = cursor.isNull(cursorIndexOfGroupName) ? null : cursor.getString(cursorIndexOfGroupName);
                    String queryKey = cursor.isNull(cursorIndexOfQueryKey) ? null : cursor.getString(cursorIndexOfQueryKey);
                    int componentType = cursor.getInt(cursorIndexOfComponentType);
                    boolean viewPlaceFilter = cursor.getInt(cursorIndexOfViewPlaceFilter) != 0;
                    // For rows this query returns, this flag is always true, because the WHERE
                    // clause requires the column to equal 1.
                    boolean viewPlacePostAd = cursor.getInt(cursorIndexOfViewPlacePostAd) != 0;
                    boolean viewPlaceSendResume = cursor.getInt(cursorIndexOfViewPlaceSendResume) != 0;
                    boolean viewPlaceDetail = cursor.getInt(cursorIndexOfViewPlaceDetail) != 0;
                    boolean isLast = cursor.getInt(cursorIndexOfIsLast) != 0;
                    long formGroupId = cursor.getLong(cursorIndexOfFormGroupId);
                    int formGroupOrder = cursor.getInt(cursorIndexOfFormGroupOrder);
                    String validations = cursor.isNull(cursorIndexOfValidations) ? null : cursor.getString(cursorIndexOfValidations);
                    String placeHolder = cursor.isNull(cursorIndexOfPlaceHolder) ? null : cursor.getString(cursorIndexOfPlaceHolder);
                    String style = cursor.isNull(cursorIndexOfStyle) ? null : cursor.getString(cursorIndexOfStyle);
                    TitleColor titleColor;
                    // The badge columns form the title color; it is absent only when both are null
                    if (cursor.isNull(cursorIndexOfBadgeTitle) && cursor.isNull(cursorIndexOfBadgeColor)) {
                        titleColor = null;
                    } else {
                        String badgeTitle = cursor.isNull(cursorIndexOfBadgeTitle) ? null : cursor.getString(cursorIndexOfBadgeTitle);
                        String badgeColor = cursor.isNull(cursorIndexOfBadgeColor) ? null : cursor.getString(cursorIndexOfBadgeColor);
                        titleColor = new TitleColor(badgeTitle, badgeColor);
                    }
                    arrayList.add(new AttributeEntity(id, title, order, index, isRequired, attributeType, titleColor, localyticsKey, isSeparated, groupName, queryKey, componentType, viewPlaceFilter, viewPlacePostAd, viewPlaceSendResume, viewPlaceDetail, isLast, formGroupId, formGroupOrder, validations, placeHolder, style));
                }
            } catch (Exception e) {
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable throwable) {
            // The throwable is rethrown only after the cursor, span and query are all dealt with,
            // so a failed read leaves nothing open.
            cursor.close();
            if (span != null) {
                span.finish();
            }
            sqlQuery.release();
            throw throwable;
        }
        cursor.close();
        if (span != null) {
            span.finish(SpanStatus.OK);
        }
        sqlQuery.release();
        return arrayList;
    }

    /**
     * Same join and ordering as selectAllForFilter, but it keeps only attributes whose
     * view_place_send_resume column equals 1. A null categoryId again gives an empty list.
     */
    @Override
    public final List<AttributeEntity> selectAllForSendResume(Long categoryId) {
        ISpan span;
        io.sentry.ISpan activeSpan = Sentry.getSpan();
        if (activeSpan != null) {
            span = activeSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeDao");
        } else {
            span = null;
        }
        // The SQL differs from the other category queries only in the flag column tested in the
        // WHERE clause.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT attribute.* FROM attribute INNER JOIN category_attribute_relation ON attribute.id=category_attribute_relation.attribute_id WHERE category_attribute_relation.category_id=? AND attribute.view_place_send_resume=1 ORDER BY `index` ASC", 1);
        if (categoryId == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindLong(1, categoryId.longValue());
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, sqlQuery, false, null);
        ArrayList<AttributeEntity> arrayList;
        try {
            try {
                int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                int cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
                int cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(cursor, "is_required");
                int cursorIndexOfAttributeType = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_type");
                int cursorIndexOfLocalyticsKey = CursorUtil.getColumnIndexOrThrow(cursor, "localytics_key");
                int cursorIndexOfIsSeparated = CursorUtil.getColumnIndexOrThrow(cursor, "is_separated");
                int cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "group_name");
                int cursorIndexOfQueryKey = CursorUtil.getColumnIndexOrThrow(cursor, "query_key");
                int cursorIndexOfComponentType = CursorUtil.getColumnIndexOrThrow(cursor, "component_type");
                int cursorIndexOfViewPlaceFilter = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
                int cursorIndexOfViewPlacePostAd = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
                int cursorIndexOfViewPlaceSendResume = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_send_resume");
                int cursorIndexOfViewPlaceDetail = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_detail");
                int cursorIndexOfIsLast = CursorUtil.getColumnIndexOrThrow(cursor, "is_last");
                int cursorIndexOfFormGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "form_group_id");
                int cursorIndexOfFormGroupOrder = CursorUtil.getColumnIndexOrThrow(cursor, "form_group_order");
                int cursorIndexOfValidations = CursorUtil.getColumnIndexOrThrow(cursor, "validations");
                int cursorIndexOfPlaceHolder = CursorUtil.getColumnIndexOrThrow(cursor, "place_holder");
                int cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(cursor, "style");
                int cursorIndexOfBadgeTitle = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_badge_title");
                int cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_badge_color");
                arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(cursorIndexOfId);
                    String title = cursor.isNull(cursorIndexOfTitle) ? null : cursor.getString(cursorIndexOfTitle);
                    int order = cursor.getInt(cursorIndexOfOrder);
                    int index = cursor.getInt(cursorIndexOfIndex);
                    boolean isRequired = cursor.getInt(cursorIndexOfIsRequired) != 0;
                    int attributeType = cursor.getInt(cursorIndexOfAttributeType);
                    String localyticsKey = cursor.isNull(cursorIndexOfLocalyticsKey) ? null : cursor.getString(cursorIndexOfLocalyticsKey);
                    boolean isSeparated = cursor.getInt(cursorIndexOfIsSeparated) != 0;
                    String groupName = cursor.isNull(cursorIndexOfGroupName) ? null : cursor.getString(cursorIndexOfGroupName);
                    String queryKey = cursor.isNull(cursorIndexOfQueryKey) ? null : cursor.getString(cursorIndexOfQueryKey);
                    int componentType = cursor.getInt(cursorIndexOfComponentType);
                    boolean viewPlaceFilter = cursor.getInt(cursorIndexOfViewPlaceFilter) != 0;
                    boolean viewPlacePostAd = cursor.getInt(cursorIndexOfViewPlacePostAd) != 0;
                    // For rows this query returns, this flag is always true, because of the
                    // view_place_send_resume=1 condition.
                    boolean viewPlaceSendResume = cursor.getInt(cursorIndexOfViewPlaceSendResume) != 0;
                    boolean viewPlaceDetail = cursor.getInt(cursorIndexOfViewPlaceDetail) != 0;
                    boolean isLast = cursor.getInt(cursorIndexOfIsLast) != 0;
                    long formGroupId = cursor.getLong(cursorIndexOfFormGroupId);
                    int formGroupOrder = cursor.getInt(cursorIndexOfFormGroupOrder);
                    String validations = cursor.isNull(cursorIndexOfValidations) ? null : cursor.getString(cursorIndexOfValidations);
                    String placeHolder = cursor.isNull(cursorIndexOfPlaceHolder) ? null : cursor.getString(cursorIndexOfPlaceHolder);
                    String style = cursor.isNull(cursorIndexOfStyle) ? null : cursor.getString(cursorIndexOfStyle);
                    TitleColor titleColor;
                    // The badge columns form the title color; it is absent only when both are null
                    if (cursor.isNull(cursorIndexOfBadgeTitle) && cursor.isNull(cursorIndexOfBadgeColor)) {
                        titleColor = null;
                    } else {
                        String badgeTitle = cursor.isNull(cursorIndexOfBadgeTitle) ? null : cursor.getString(cursorIndexOfBadgeTitle);
                        String badgeColor = cursor.isNull(cursorIndexOfBadgeColor) ? null : cursor.getString(cursorIndexOfBadgeColor);
                        titleColor = new TitleColor(badgeTitle, badgeColor);
                    }
                    arrayList.add(new AttributeEntity(id, title, order, index, isRequired, attributeType, titleColor, localyticsKey, isSeparated, groupName, queryKey, componentType, viewPlaceFilter, viewPlacePostAd, viewPlaceSendResume, viewPlaceDetail, isLast, formGroupId, formGroupOrder, validations, placeHolder, style));
                }
            } catch (Exception e) {
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable throwable) {
            cursor.close();
            if (span != null) {
                span.finish();
            }
            sqlQuery.release();
            throw throwable;
        }
        // The success path runs only when both try blocks completed, so arrayList is always
        // assigned by the time it is returned.
        cursor.close();
        if (span != null) {
            span.finish(SpanStatus.OK);
        }
        sqlQuery.release();
        return arrayList;
    }

    /**
     * Takes a primitive long, so unlike the other category queries there is no null branch. A
     * category id of 0 binds the value 0 and matches category 0 like any other id.
     */
    @Override
    public final List<AttributeEntity> selectAllForDetail(long categoryId) {
        ISpan span;
        io.sentry.ISpan activeSpan = Sentry.getSpan();
        if (activeSpan != null) {
            span = activeSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeDao");
        } else {
            span = null;
        }
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT attribute.* FROM attribute INNER JOIN category_attribute_relation ON attribute.id=category_attribute_relation.attribute_id WHERE category_attribute_relation.category_id=? AND attribute.view_place_detail=1 ORDER BY `index` ASC", 1);
        // A category with no relation rows, or none whose attribute has view_place_detail equal to
        // 1, yields an empty list.
        sqlQuery.bindLong(1, categoryId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, sqlQuery, false, null);
        ArrayList<AttributeEntity> arrayList;
        try {
            try {
                int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                int cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
                int cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(cursor, "is_required");
                int cursorIndexOfAttributeType = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_type");
                int cursorIndexOfLocalyticsKey = CursorUtil.getColumnIndexOrThrow(cursor, "localytics_key");
                int cursorIndexOfIsSeparated = CursorUtil.getColumnIndexOrThrow(cursor, "is_separated");
                int cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "group_name");
                int cursorIndexOfQueryKey = CursorUtil.getColumnIndexOrThrow(cursor, "query_key");
                int cursorIndexOfComponentType = CursorUtil.getColumnIndexOrThrow(cursor, "component_type");
                int cursorIndexOfViewPlaceFilter = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
                int cursorIndexOfViewPlacePostAd = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
                int cursorIndexOfViewPlaceSendResume = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_send_resume");
                int cursorIndexOfViewPlaceDetail = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_detail");
                int cursorIndexOfIsLast = CursorUtil.getColumnIndexOrThrow(cursor, "is_last");
                int cursorIndexOfFormGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "form_group_id");
                int cursorIndexOfFormGroupOrder = CursorUtil.getColumnIndexOrThrow(cursor, "form_group_order");
                int cursorIndexOfValidations = CursorUtil.getColumnIndexOrThrow(cursor, "validations");
                int cursorIndexOfPlaceHolder = CursorUtil.getColumnIndexOrThrow(cursor, "place_holder");
                int cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(cursor, "style");
                int cursorIndexOfBadgeTitle = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_badge_title");
                int cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_badge_color");
                // The list is sized from the row count of this joined result, which can exceed the
                // number of distinct attributes if relation rows repeat.
                arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(cursorIndexOfId);
                    String title = cursor.isNull(cursorIndexOfTitle) ? null : cursor.getString(cursorIndexOfTitle);
                    int order = cursor.getInt(cursorIndexOfOrder);
                    int index = cursor.getInt(cursorIndexOfIndex);
                    boolean isRequired = cursor.getInt(cursorIndexOfIsRequired) != 0;
                    int attributeType = cursor.getInt(cursorIndexOfAttributeType);
                    String localyticsKey = cursor.isNull(cursorIndexOfLocalyticsKey) ? null : cursor.getString(cursorIndexOfLocalyticsKey);
                    boolean isSeparated = cursor.getInt(cursorIndexOfIsSeparated) != 0;
                    String groupName = cursor.isNull(cursorIndexOfGroupName) ? null : cursor.getString(cursorIndexOfGroupName);
                    String queryKey = cursor.isNull(cursorIndexOfQueryKey) ? null : cursor.getString(cursorIndexOfQueryKey);
                    int componentType = cursor.getInt(cursorIndexOfComponentType);
                    boolean viewPlaceFilter = cursor.getInt(cursorIndexOfViewPlaceFilter) != 0;
                    boolean viewPlacePostAd = cursor.getInt(cursorIndexOfViewPlacePostAd) != 0;
                    boolean viewPlaceSendResume = cursor.getInt(cursorIndexOfViewPlaceSendResume) != 0;
                    // For rows this query returns, this flag is always true, because of the
                    // view_place_detail=1 condition.
                    boolean viewPlaceDetail = cursor.getInt(cursorIndexOfViewPlaceDetail) != 0;
                    boolean isLast = cursor.getInt(cursorIndexOfIsLast) != 0;
                    long formGroupId = cursor.getLong(cursorIndexOfFormGroupId);
                    int formGroupOrder = cursor.getInt(cursorIndexOfFormGroupOrder);
                    String validations = cursor.isNull(cursorIndexOfValidations) ? null : cursor.getString(cursorIndexOfValidations);
                    String placeHolder = cursor.isNull(cursorIndexOfPlaceHolder) ? null : cursor.getString(cursorIndexOfPlaceHolder);
                    String style = cursor.isNull(cursorIndexOfStyle) ? null : cursor.getString(cursorIndexOfStyle);
                    TitleColor titleColor;
                    // The badge columns form the title color; it is absent only when both are null
                    if (cursor.isNull(cursorIndexOfBadgeTitle) && cursor.isNull(cursorIndexOfBadgeColor)) {
                        titleColor = null;
                    } else {
                        String badgeTitle = cursor.isNull(cursorIndexOfBadgeTitle) ? null : cursor.getString(cursorIndexOfBadgeTitle);
                        String badgeColor = cursor.isNull(cursorIndexOfBadgeColor) ? null : cursor.getString(cursorIndexOfBadgeColor);
                        titleColor = new TitleColor(badgeTitle, badgeColor);
                    }
                    arrayList.add(new AttributeEntity(id, title, order, index, isRequired, attributeType, titleColor, localyticsKey, isSeparated, groupName, queryKey, componentType, viewPlaceFilter, viewPlacePostAd, viewPlaceSendResume, viewPlaceDetail, isLast, formGroupId, formGroupOrder, validations, placeHolder, style));
                }
            } catch (Exception e) {
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable throwable) {
            // If the throwable arrived through the inner catch, the span already carries
            // INTERNAL_ERROR, and finish here closes it with that status.
            cursor.close();
            if (span != null) {
                span.finish();
            }
            sqlQuery.release();
            throw throwable;
        }
        cursor.close();
        if (span != null) {
            span.finish(SpanStatus.OK);
        }
        sqlQuery.release();
        return arrayList;
    }

    /**
     * Overload without a category: lists every attribute whose view_place_detail column equals 1,
     * straight from the attribute table, ordered by index. With no join, each matching attribute
     * row appears once, however many categories reference it.
     */
    @Override
    public final List<AttributeEntity> selectAllForDetail() {
        ISpan span;
        io.sentry.ISpan activeSpan = Sentry.getSpan();
        if (activeSpan != null) {
            span = activeSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeDao");
        } else {
            span = null;
        }
        // The argument count is 0, so nothing is bound between acquire and running the query.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM attribute WHERE attribute.view_place_detail=1 ORDER BY `index` ASC", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, sqlQuery, false, null);
        ArrayList<AttributeEntity> arrayList;
        try {
            try {
                int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                int cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
                int cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(cursor, "is_required");
                int cursorIndexOfAttributeType = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_type");
                int cursorIndexOfLocalyticsKey = CursorUtil.getColumnIndexOrThrow(cursor, "localytics_key");
                int cursorIndexOfIsSeparated = CursorUtil.getColumnIndexOrThrow(cursor, "is_separated");
                int cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "group_name");
                int cursorIndexOfQueryKey = CursorUtil.getColumnIndexOrThrow(cursor, "query_key");
                int cursorIndexOfComponentType = CursorUtil.getColumnIndexOrThrow(cursor, "component_type");
                int cursorIndexOfViewPlaceFilter = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
                int cursorIndexOfViewPlacePostAd = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
                int cursorIndexOfViewPlaceSendResume = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_send_resume");
                int cursorIndexOfViewPlaceDetail = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_detail");
                int cursorIndexOfIsLast = CursorUtil.getColumnIndexOrThrow(cursor, "is_last");
                int cursorIndexOfFormGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "form_group_id");
                int cursorIndexOfFormGroupOrder = CursorUtil.getColumnIndexOrThrow(cursor, "form_group_order");
                int cursorIndexOfValidations = CursorUtil.getColumnIndexOrThrow(cursor, "validations");
                int cursorIndexOfPlaceHolder = CursorUtil.getColumnIndexOrThrow(cursor, "place_holder");
                int cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(cursor, "style");
                int cursorIndexOfBadgeTitle = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_badge_title");
                int cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_badge_color");
                // When no attribute has the detail flag set, this list is empty, and the loop
                // below never runs.
                arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(cursorIndexOfId);
                    String title = cursor.isNull(cursorIndexOfTitle) ? null : cursor.getString(cursorIndexOfTitle);
                    int order = cursor.getInt(cursorIndexOfOrder);
                    int index = cursor.getInt(cursorIndexOfIndex);
                    boolean isRequired = cursor.getInt(cursorIndexOfIsRequired) != 0;
                    int attributeType = cursor.getInt(cursorIndexOfAttributeType);
                    String localyticsKey = cursor.isNull(cursorIndexOfLocalyticsKey) ? null : cursor.getString(cursorIndexOfLocalyticsKey);
                    boolean isSeparated = cursor.getInt(cursorIndexOfIsSeparated) != 0;
                    String groupName = cursor.isNull(cursorIndexOfGroupName) ? null : cursor.getString(cursorIndexOfGroupName);
                    String queryKey = cursor.isNull(cursorIndexOfQueryKey) ? null : cursor.getString(cursorIndexOfQueryKey);
                    int componentType = cursor.getInt(cursorIndexOfComponentType);
                    boolean viewPlaceFilter = cursor.getInt(cursorIndexOfViewPlaceFilter) != 0;
                    boolean viewPlacePostAd = cursor.getInt(cursorIndexOfViewPlacePostAd) != 0;
                    boolean viewPlaceSendResume = cursor.getInt(cursorIndexOfViewPlaceSendResume) != 0;
                    boolean viewPlaceDetail = cursor.getInt(cursorIndexOfViewPlaceDetail) != 0;
                    boolean isLast = cursor.getInt(cursorIndexOfIsLast) != 0;
                    long formGroupId = cursor.getLong(cursorIndexOfFormGroupId);
                    int formGroupOrder = cursor.getInt(cursorIndexOfFormGroupOrder);
                    String validations = cursor.isNull(cursorIndexOfValidations) ? null : cursor.getString(cursorIndexOfValidations);
                    String placeHolder = cursor.isNull(cursorIndexOfPlaceHolder) ? null : cursor.getString(cursorIndexOfPlaceHolder);
                    String style = cursor.isNull(cursorIndexOfStyle) ? null : cursor.getString(cursorIndexOfStyle);
                    TitleColor titleColor;
                    // The badge columns form the title color; it is absent only when both are null
                    if (cursor.isNull(cursorIndexOfBadgeTitle) && cursor.isNull(cursorIndexOfBadgeColor)) {
                        titleColor = null;
                    } else {
                        String badgeTitle = cursor.isNull(cursorIndexOfBadgeTitle) ? null : cursor.getString(cursorIndexOfBadgeTitle);
                        String badgeColor = cursor.isNull(cursorIndexOfBadgeColor) ? null : cursor.getString(cursorIndexOfBadgeColor);
                        titleColor = new TitleColor(badgeTitle, badgeColor);
                    }
                    arrayList.add(new AttributeEntity(id, title, order, index, isRequired, attributeType, titleColor, localyticsKey, isSeparated, groupName, queryKey, componentType, viewPlaceFilter, viewPlacePostAd, viewPlaceSendResume, viewPlaceDetail, isLast, formGroupId, formGroupOrder, validations, placeHolder, style));
                }
            } catch (Exception e) {
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable throwable) {
            cursor.close();
            if (span != null) {
                span.finish();
            }
            sqlQuery.release();
            throw throwable;
        }
        // Identical cleanup to the category overload. Only the SQL and the missing bind differ
        // between the two.
        cursor.close();
        if (span != null) {
            span.finish(SpanStatus.OK);
        }
        sqlQuery.release();
        return arrayList;
    }

    /**
     * Blocking, one-shot version of selectAll with the same SQL. It runs on the calling thread,
     * returns a List, records a span, and does not observe later changes to the table.
     */
    @Override
    public final List<AttributeEntity> selectAllSync() {
        ISpan span;
        io.sentry.ISpan activeSpan = Sentry.getSpan();
        if (activeSpan != null) {
            span = activeSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeDao");
        } else {
            span = null;
        }
        // No WHERE or ORDER BY, so every row of attribute is returned in whatever order SQLite
        // produces.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM attribute", 0);
        this.__db.assertNotSuspendingTransaction();
        // The suspending-transaction assertion on the previous line must pass before any cursor is
        // opened.
        Cursor cursor = DBUtil.query(this.__db, sqlQuery, false, null);
        ArrayList<AttributeEntity> arrayList;
        try {
            try {
                int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                int cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
                int cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(cursor, "is_required");
                int cursorIndexOfAttributeType = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_type");
                int cursorIndexOfLocalyticsKey = CursorUtil.getColumnIndexOrThrow(cursor, "localytics_key");
                int cursorIndexOfIsSeparated = CursorUtil.getColumnIndexOrThrow(cursor, "is_separated");
                int cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "group_name");
                int cursorIndexOfQueryKey = CursorUtil.getColumnIndexOrThrow(cursor, "query_key");
                int cursorIndexOfComponentType = CursorUtil.getColumnIndexOrThrow(cursor, "component_type");
                int cursorIndexOfViewPlaceFilter = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
                int cursorIndexOfViewPlacePostAd = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
                int cursorIndexOfViewPlaceSendResume = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_send_resume");
                int cursorIndexOfViewPlaceDetail = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_detail");
                int cursorIndexOfIsLast = CursorUtil.getColumnIndexOrThrow(cursor, "is_last");
                int cursorIndexOfFormGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "form_group_id");
                int cursorIndexOfFormGroupOrder = CursorUtil.getColumnIndexOrThrow(cursor, "form_group_order");
                int cursorIndexOfValidations = CursorUtil.getColumnIndexOrThrow(cursor, "validations");
                int cursorIndexOfPlaceHolder = CursorUtil.getColumnIndexOrThrow(cursor, "place_holder");
                int cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(cursor, "style");
                int cursorIndexOfBadgeTitle = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_badge_title");
                int cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_badge_color");
                // With an empty table, the result is an empty list of capacity 0.
                arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(cursorIndexOfId);
                    String title = cursor.isNull(cursorIndexOfTitle) ? null : cursor.getString(cursorIndexOfTitle);
                    int order = cursor.getInt(cursorIndexOfOrder);
                    int index = cursor.getInt(cursorIndexOfIndex);
                    boolean isRequired = cursor.getInt(cursorIndexOfIsRequired) != 0;
                    int attributeType = cursor.getInt(cursorIndexOfAttributeType);
                    String localyticsKey = cursor.isNull(cursorIndexOfLocalyticsKey) ? null : cursor.getString(cursorIndexOfLocalyticsKey);
                    boolean isSeparated = cursor.getInt(cursorIndexOfIsSeparated) != 0;
                    String groupName = cursor.isNull(cursorIndexOfGroupName) ? null : cursor.getString(cursorIndexOfGroupName);
                    String queryKey = cursor.isNull(cursorIndexOfQueryKey) ? null : cursor.getString(cursorIndexOfQueryKey);
                    int componentType = cursor.getInt(cursorIndexOfComponentType);
                    boolean viewPlaceFilter = cursor.getInt(cursorIndexOfViewPlaceFilter) != 0;
                    boolean viewPlacePostAd = cursor.getInt(cursorIndexOfViewPlacePostAd) != 0;
                    boolean viewPlaceSendResume = cursor.getInt(cursorIndexOfViewPlaceSendResume) != 0;
                    boolean viewPlaceDetail = cursor.getInt(cursorIndexOfViewPlaceDetail) != 0;
                    boolean isLast = cursor.getInt(cursorIndexOfIsLast) != 0;
                    long formGroupId = cursor.getLong(cursorIndexOfFormGroupId);
                    int formGroupOrder = cursor.getInt(cursorIndexOfFormGroupOrder);
                    String validations = cursor.isNull(cursorIndexOfValidations) ? null : cursor.getString(cursorIndexOfValidations);
                    String placeHolder = cursor.isNull(cursorIndexOfPlaceHolder) ? null : cursor.getString(cursorIndexOfPlaceHolder);
                    String style = cursor.isNull(cursorIndexOfStyle) ? null : cursor.getString(cursorIndexOfStyle);
                    TitleColor titleColor;
                    // The badge columns form the title color; it is absent only when both are null
                    if (cursor.isNull(cursorIndexOfBadgeTitle) && cursor.isNull(cursorIndexOfBadgeColor)) {
                        titleColor = null;
                    } else {
                        String badgeTitle = cursor.isNull(cursorIndexOfBadgeTitle) ? null : cursor.getString(cursorIndexOfBadgeTitle);
                        String badgeColor = cursor.isNull(cursorIndexOfBadgeColor) ? null : cursor.getString(cursorIndexOfBadgeColor);
                        titleColor = new TitleColor(badgeTitle, badgeColor);
                    }
                    arrayList.add(new AttributeEntity(id, title, order, index, isRequired, attributeType, titleColor, localyticsKey, isSeparated, groupName, queryKey, componentType, viewPlaceFilter, viewPlacePostAd, viewPlaceSendResume, viewPlaceDetail, isLast, formGroupId, formGroupOrder, validations, placeHolder, style));
                }
            } catch (Exception e) {
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable throwable) {
            cursor.close();
            if (span != null) {
                span.finish();
            }
            sqlQuery.release();
            throw throwable;
        }
        // Same cleanup order as the other reads: cursor, then span, then query.
        cursor.close();
        if (span != null) {
            span.finish(SpanStatus.OK);
        }
        sqlQuery.release();
        return arrayList;
    }

    /**
     * Runs the interface's default list-based update inside one transaction, so everything that
     * default body does commits together or not at all.
     */
    @Override
    public final void updateBundledFormColumns(List<AttributeEntity> list) {
        ISpan span;
        io.sentry.ISpan activeSpan = Sentry.getSpan();
        if (activeSpan != null) {
            span = activeSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeDao");
        } else {
            span = null;
        }
        // There is no suspending-transaction assertion before this transaction. The only check in
        // this path is whatever the default body's own calls perform.
        this.__db.beginTransaction();
        try {
            // super reaches the interface's default body. Without it the call would resolve to
            // this override and recurse.
            AttributeDao.super.updateBundledFormColumns(list);
            this.__db.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            // The exception is rethrown after the span records it. The finally block then rolls
            // back because the success flag was never set.
            throw e;
        } finally {
            this.__db.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }

    /**
     * Binds the new values and then the row id into the prepared statement, and executes it once
     * inside a transaction. The binding order is fixed: formGroupId at 1, formGroupOrder at 2,
     * validations at 3, placeHolder at 4, style at 5 and id at 6. The placeholders in the
     * statement's SQL must follow the same order.
     */
    @Override
    public final void updateBundledFormColumns(long id, long formGroupId, int formGroupOrder, String validations, String placeHolder, String style) {
        ISpan span;
        io.sentry.ISpan activeSpan = Sentry.getSpan();
        if (activeSpan != null) {
            span = activeSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeDao");
        } else {
            span = null;
        }
        // The check runs before acquire, so if it throws, no statement has been taken from the
        // holder.
        this.__db.assertNotSuspendingTransaction();
        // Binding happens right after acquire and before beginTransaction. The acquired statement
        // is handed back in the nested finally at the end.
        SupportSQLiteStatement statement = this.__preparedStmtOfUpdateBundledFormColumns.acquire();
        statement.bindLong(1, formGroupId);
        // SupportSQLiteStatement binds integers only through bindLong, so the int is widened. The
        // widening is exact: an order of 7 binds as 7L.
        long order = (long) formGroupOrder;
        statement.bindLong(2, order);
        // A null string binds SQL NULL explicitly, since bindString does not take null. Passing
        // null for validations therefore stores NULL for that value.
        if (validations == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, validations);
        }
        if (placeHolder == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, placeHolder);
        }
        if (style == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, style);
        }
        // The row id is bound last, at position 6, after all the values it applies to.
        statement.bindLong(6, id);
        this.__db.beginTransaction();
        try {
            // Runs once per call. The affected-row count it returns is ignored, so an id that
            // matches nothing returns normally.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            throw e;
        } finally {
            // Nested try/finally: the statement goes back to its holder even if endTransaction
            // throws, and the span finishes after both.
            try {
                this.__db.endTransaction();
            } finally {
                this.__preparedStmtOfUpdateBundledFormColumns.release(statement);
            }
            if (span != null) {
                span.finish();
            }
        }
    }

    /**
     * Finds an attribute by query_key among those whose view_place_filter column equals 1, and
     * returns only the first row, or null when none matches. The SQL has no ORDER BY, so it does
     * not define which of several matching rows comes first.
     */
    @Override
    public final AttributeEntity selectForQueryParser(String queryKeyArg) {
        ISpan span;
        // Declared outside the try so both branches of the moveToFirst test can assign it, which
        // lets it be returned after cleanup.
        AttributeEntity attributeEntity;
        io.sentry.ISpan activeSpan = Sentry.getSpan();
        if (activeSpan != null) {
            span = activeSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeDao");
        } else {
            span = null;
        }
        // The key goes into the only placeholder, and the filter flag is fixed in the SQL. A
        // matching key on an attribute without the filter flag is not found.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM attribute WHERE query_key=? AND attribute.view_place_filter=1", 1);
        // A null key binds NULL, and query_key=NULL is never true, so the method returns null.
        if (queryKeyArg == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, queryKeyArg);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, sqlQuery, false, null);
        try {
            try {
                int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                int cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
                int cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(cursor, "is_required");
                int cursorIndexOfAttributeType = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_type");
                int cursorIndexOfLocalyticsKey = CursorUtil.getColumnIndexOrThrow(cursor, "localytics_key");
                int cursorIndexOfIsSeparated = CursorUtil.getColumnIndexOrThrow(cursor, "is_separated");
                int cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "group_name");
                int cursorIndexOfQueryKey = CursorUtil.getColumnIndexOrThrow(cursor, "query_key");
                int cursorIndexOfComponentType = CursorUtil.getColumnIndexOrThrow(cursor, "component_type");
                int cursorIndexOfViewPlaceFilter = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
                int cursorIndexOfViewPlacePostAd = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
                int cursorIndexOfViewPlaceSendResume = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_send_resume");
                int cursorIndexOfViewPlaceDetail = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_detail");
                int cursorIndexOfIsLast = CursorUtil.getColumnIndexOrThrow(cursor, "is_last");
                int cursorIndexOfFormGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "form_group_id");
                int cursorIndexOfFormGroupOrder = CursorUtil.getColumnIndexOrThrow(cursor, "form_group_order");
                int cursorIndexOfValidations = CursorUtil.getColumnIndexOrThrow(cursor, "validations");
                int cursorIndexOfPlaceHolder = CursorUtil.getColumnIndexOrThrow(cursor, "place_holder");
                int cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(cursor, "style");
                int cursorIndexOfBadgeTitle = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_badge_title");
                int cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_badge_color");
                // moveToFirst returns false on an empty cursor, which selects the null branch
                // instead of reading columns. Rows after the first are never read.
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(cursorIndexOfId);
                    String title = cursor.isNull(cursorIndexOfTitle) ? null : cursor.getString(cursorIndexOfTitle);
                    int order = cursor.getInt(cursorIndexOfOrder);
                    int index = cursor.getInt(cursorIndexOfIndex);
                    boolean isRequired = cursor.getInt(cursorIndexOfIsRequired) != 0;
                    int attributeType = cursor.getInt(cursorIndexOfAttributeType);
                    String localyticsKey = cursor.isNull(cursorIndexOfLocalyticsKey) ? null : cursor.getString(cursorIndexOfLocalyticsKey);
                    boolean isSeparated = cursor.getInt(cursorIndexOfIsSeparated) != 0;
                    String groupName = cursor.isNull(cursorIndexOfGroupName) ? null : cursor.getString(cursorIndexOfGroupName);
                    String queryKey = cursor.isNull(cursorIndexOfQueryKey) ? null : cursor.getString(cursorIndexOfQueryKey);
                    int componentType = cursor.getInt(cursorIndexOfComponentType);
                    boolean viewPlaceFilter = cursor.getInt(cursorIndexOfViewPlaceFilter) != 0;
                    boolean viewPlacePostAd = cursor.getInt(cursorIndexOfViewPlacePostAd) != 0;
                    boolean viewPlaceSendResume = cursor.getInt(cursorIndexOfViewPlaceSendResume) != 0;
                    boolean viewPlaceDetail = cursor.getInt(cursorIndexOfViewPlaceDetail) != 0;
                    boolean isLast = cursor.getInt(cursorIndexOfIsLast) != 0;
                    long formGroupId = cursor.getLong(cursorIndexOfFormGroupId);
                    int formGroupOrder = cursor.getInt(cursorIndexOfFormGroupOrder);
                    String validations = cursor.isNull(cursorIndexOfValidations) ? null : cursor.getString(cursorIndexOfValidations);
                    String placeHolder = cursor.isNull(cursorIndexOfPlaceHolder) ? null : cursor.getString(cursorIndexOfPlaceHolder);
                    String style = cursor.isNull(cursorIndexOfStyle) ? null : cursor.getString(cursorIndexOfStyle);
                    TitleColor titleColor;
                    // The badge columns form the title color; it is absent only when both are null
                    if (cursor.isNull(cursorIndexOfBadgeTitle) && cursor.isNull(cursorIndexOfBadgeColor)) {
                        titleColor = null;
                    } else {
                        String badgeTitle = cursor.isNull(cursorIndexOfBadgeTitle) ? null : cursor.getString(cursorIndexOfBadgeTitle);
                        String badgeColor = cursor.isNull(cursorIndexOfBadgeColor) ? null : cursor.getString(cursorIndexOfBadgeColor);
                        titleColor = new TitleColor(badgeTitle, badgeColor);
                    }
                    attributeEntity = new AttributeEntity(id, title, order, index, isRequired, attributeType, titleColor, localyticsKey, isSeparated, groupName, queryKey, componentType, viewPlaceFilter, viewPlacePostAd, viewPlaceSendResume, viewPlaceDetail, isLast, formGroupId, formGroupOrder, validations, placeHolder, style);
                } else {
                    // A null result here is the normal no-match outcome, not an error, and the
                    // span still finishes with OK.
                    attributeEntity = null;
                }
            } catch (Exception e) {
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable throwable) {
            cursor.close();
            if (span != null) {
                span.finish();
            }
            sqlQuery.release();
            throw throwable;
        }
        cursor.close();
        if (span != null) {
            // finish(SpanStatus.OK) sets the status and ends the span in one call. The write
            // methods instead set the status inside try and finish the span in finally.
            span.finish(SpanStatus.OK);
        }
        sqlQuery.release();
        // May be null, so callers must handle the no-match case themselves.
        return attributeEntity;
    }
}
