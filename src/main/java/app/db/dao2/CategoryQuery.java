/*
 * Runs a prepared Room query against the category DAO's database and maps the result rows into an
 * ArrayList, with the row shape chosen by queryIndex: category rows become CategoryEntity objects,
 * attribute rows become AttributeEntity objects, and single-column results become nullable Long
 * values. call() dispatches on queryIndex, either to inline mapping code or to one of the private
 * query methods. Each path follows the same sequence: open an optional Sentry child span, run the
 * query through DBUtil, resolve column indexes by name, read every row, then close the cursor and
 * finish the span. The three fields are set once in the constructor and shared by every call, so
 * call() can run any number of times against the same RoomSQLiteQuery, which is released only in
 * finalize(). Failures are recorded on the span and rethrown unchanged, so callers see the
 * original exception.
 */
package app.db.dao2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.entity.TitleColor;

import com.lorvotro.core.common.data.db.entity.AttributeEntity;
import com.lorvotro.core.common.data.db.entity.CategoryEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The result of call() is an untyped Object whose element type depends on queryIndex. Indices 6
 * and 7 give AttributeEntity lists and 8 and 9 give Long lists. Every other value, including
 * negatives and anything above 14, gives CategoryEntity lists, so callers must cast to match the
 * index they chose.
 */
public final class CategoryQuery implements Callable {
    /**
     * Selects which of the DAO queries this callable runs.
     */
    public final int queryIndex;

    /**
     * DAO whose __db handle is passed to DBUtil.query on every path; only that field is read here,
     * and no DAO method is called.
     */
    public final CategoryDaoImpl database;

    /**
     * Prepared statement whose bind arguments are set by whoever built it, since nothing is bound
     * here. Every call() reads it, and only finalize() releases it, so it must not be released
     * elsewhere while this callable can still run.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores the three values without checking them, so a null dao or query fails only later,
     * inside call() or finalize(). The index is not range-checked either, because values outside 0
     * to 14 simply fall into the default branch of call().
     */
    public CategoryQuery(CategoryDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery, int index) {
        this.queryIndex = index;
        this.database = dao;
        this.query = roomSQLiteQuery;
    }

    /**
     * Reached from call() for index 2; maps each row to a CategoryEntity and returns the list,
     * which is empty rather than null when the query matches no rows.
     */
    private final Object queryCategories1() {
        // Sentry.getSpan() returns the span active on the current scope, or null. A child is
        // created only when a parent exists, so without an active transaction every span call
        // below is skipped.
        ISpan parentSpan = Sentry.getSpan();
        ISpan span;
        if (parentSpan != null) {
            // The child uses operation db and the DAO class name as its description; every path in
            // this class uses the same pair, so all of them look alike in a trace.
            span = parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao");
        } else {
            span = null;
        }
        // Runs the query with maybeCopy false and no cancellation signal. This call sits before
        // both try blocks, so the close-and-finish handling below covers only failures that happen
        // once a cursor exists.
        Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
        ArrayList arrayList;
        // The inner try records Exceptions on the span. The outer one closes the cursor and
        // finishes the span for any Throwable, including Errors that the inner catch never sees.
        try {
            try {
                // Indexes are resolved once per query rather than once per row.
                // getColumnIndexOrThrow throws IllegalArgumentException for a missing name, so a
                // SELECT that drops any of these eighteen columns fails before any row is read.
                int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int defaultSortOptionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_sort_option_id");
                int iconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
                int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_url");
                int optionalDistrictSelectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optional_district_selection");
                int hasImageFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_image_filter");
                int parentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
                int isBrandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_brand");
                int depthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "depth");
                int hasChildrenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_children");
                int topCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "top_category");
                int viewPlaceFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
                int viewPlacePostAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
                int viewPlaceSerpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_serp");
                int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                // getCount() presizes the list to the row count, so adding every row never grows
                // the backing array; for zero rows the method returns an empty list.
                arrayList = new ArrayList<>(cursor.getCount());
                // The cursor starts before the first row and moveToNext() returns false after the
                // last, so each row is visited once in the query's own order, with no sorting
                // here.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(categoryIdIndex);
                    int order = cursor.getInt(orderIndex);
                    // Text columns are tested with isNull first, so a NULL title is mapped
                    // explicitly to Java null before CategoryEntity sees it.
                    String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                    // Integer columns are read with no null check. On SQLite cursors a NULL reads
                    // as 0, so a row without a default sort option arrives with
                    // defaultSortOptionId 0.
                    int defaultSortOptionId = cursor.getInt(defaultSortOptionIdIndex);
                    String iconUrl = cursor.isNull(iconUrlIndex) ? null : cursor.getString(iconUrlIndex);
                    String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                    String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                    // Flags are stored as integers: 0 gives false and any other value, for example
                    // 1 or 2, gives true. A NULL flag reads as 0 and so becomes false.
                    boolean optionalDistrictSelection = cursor.getInt(optionalDistrictSelectionIndex) != 0;
                    boolean hasImageFilter = cursor.getInt(hasImageFilterIndex) != 0;
                    // parent is read as a long with no null check, so a NULL parent and a stored 0
                    // both yield 0 and cannot be told apart afterwards.
                    long parent = cursor.getLong(parentIndex);
                    boolean isBrand = cursor.getInt(isBrandIndex) != 0;
                    int depth = cursor.getInt(depthIndex);
                    boolean hasChildren = cursor.getInt(hasChildrenIndex) != 0;
                    boolean topCategory = cursor.getInt(topCategoryIndex) != 0;
                    boolean viewPlaceFilter = cursor.getInt(viewPlaceFilterIndex) != 0;
                    boolean viewPlacePostAd = cursor.getInt(viewPlacePostAdIndex) != 0;
                    boolean viewPlaceSerp = cursor.getInt(viewPlaceSerpIndex) != 0;
                    String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                    // Arguments are passed by position in the CategoryEntity constructor's order.
                    // Swapping two same-typed values, such as order and defaultSortOptionId (both
                    // int) or any two of the boolean flags, would still compile but would silently
                    // mix up fields.
                    arrayList.add(new CategoryEntity(id, order, title, defaultSortOptionId, iconUrl, imageUrl, thumbnailUrl, optionalDistrictSelection, hasImageFilter, parent, isBrand, depth, hasChildren, topCategory, viewPlaceFilter, viewPlacePostAd, viewPlaceSerp, description));
                }
            } catch (Exception e) {
                // Only Exceptions reach this block. They are tagged INTERNAL_ERROR with the
                // throwable attached, then rethrown to the outer catch for cleanup.
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable e) {
            // The cursor is closed before the span is finished. finish() without an argument keeps
            // whatever status the inner catch set, or none when an Error skipped it.
            cursor.close();
            if (span != null) {
                span.finish();
            }
            // The original throwable propagates unchanged, so callers see the real SQL or mapping
            // failure rather than a wrapper.
            throw e;
        }
        // Reached only when every row mapped. Closing the cursor before marking the span OK means
        // the span's duration includes the close.
        cursor.close();
        if (span != null) {
            span.finish(SpanStatus.OK);
        }
        // Returned as Object through call(); the list holds only CategoryEntity instances, one per
        // row.
        return arrayList;
    }

    /**
     * Used by call() for index 3. It builds the same CategoryEntity list as the other category
     * paths, so which rows come back depends only on the SQL passed to the constructor.
     */
    private final Object queryCategories2() {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span;
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao");
        } else {
            span = null;
        }
        // Uses the shared database handle from the DAO. Repeated invocations reuse the same query
        // object and its bind arguments.
        Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
        ArrayList arrayList;
        try {
            try {
                // Lookups go by column name, so the SELECT may list these columns in any order or
                // include extra ones; only a missing name is an error.
                int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int defaultSortOptionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_sort_option_id");
                int iconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
                int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_url");
                int optionalDistrictSelectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optional_district_selection");
                int hasImageFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_image_filter");
                int parentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
                int isBrandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_brand");
                int depthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "depth");
                int hasChildrenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_children");
                int topCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "top_category");
                int viewPlaceFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
                int viewPlacePostAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
                int viewPlaceSerpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_serp");
                int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                // Even an empty result produces a list, never null, so callers can iterate it
                // without a null check.
                arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(categoryIdIndex);
                    int order = cursor.getInt(orderIndex);
                    String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                    int defaultSortOptionId = cursor.getInt(defaultSortOptionIdIndex);
                    String iconUrl = cursor.isNull(iconUrlIndex) ? null : cursor.getString(iconUrlIndex);
                    String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                    String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                    // Each flag comparison treats the stored value as true unless it is exactly 0,
                    // so a stored 5 behaves like 1.
                    boolean optionalDistrictSelection = cursor.getInt(optionalDistrictSelectionIndex) != 0;
                    boolean hasImageFilter = cursor.getInt(hasImageFilterIndex) != 0;
                    long parent = cursor.getLong(parentIndex);
                    boolean isBrand = cursor.getInt(isBrandIndex) != 0;
                    int depth = cursor.getInt(depthIndex);
                    boolean hasChildren = cursor.getInt(hasChildrenIndex) != 0;
                    boolean topCategory = cursor.getInt(topCategoryIndex) != 0;
                    boolean viewPlaceFilter = cursor.getInt(viewPlaceFilterIndex) != 0;
                    boolean viewPlacePostAd = cursor.getInt(viewPlacePostAdIndex) != 0;
                    boolean viewPlaceSerp = cursor.getInt(viewPlaceSerpIndex) != 0;
                    String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                    // Each entity is built only from values read for the current row; nothing
                    // carries over between rows, so one row's NULLs never leak into the next.
                    arrayList.add(new CategoryEntity(id, order, title, defaultSortOptionId, iconUrl, imageUrl, thumbnailUrl, optionalDistrictSelection, hasImageFilter, parent, isBrand, depth, hasChildren, topCategory, viewPlaceFilter, viewPlacePostAd, viewPlaceSerp, description));
                }
            } catch (Exception e) {
                // Status and throwable are recorded only when tracing is active; the exception
                // propagates either way.
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable e) {
            cursor.close();
            if (span != null) {
                span.finish();
            }
            throw e;
        }
        // Cleanup happens here and in the outer catch rather than in a finally block, which is why
        // both branches close the cursor on their own.
        cursor.close();
        if (span != null) {
            span.finish(SpanStatus.OK);
        }
        return arrayList;
    }

    /**
     * Used by call() for index 4. It applies the same columns, null handling and span lifecycle as
     * the other category methods.
     */
    private final Object queryCategories3() {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span;
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao");
        } else {
            span = null;
        }
        // A new cursor is opened on every invocation, so repeated calls re-run the SQL and see the
        // current table contents.
        Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
        ArrayList arrayList;
        try {
            try {
                // If any of the eighteen names is absent, the method stops here, before the loop,
                // and no partial list is returned.
                int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int defaultSortOptionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_sort_option_id");
                int iconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
                int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_url");
                int optionalDistrictSelectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optional_district_selection");
                int hasImageFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_image_filter");
                int parentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
                int isBrandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_brand");
                int depthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "depth");
                int hasChildrenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_children");
                int topCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "top_category");
                int viewPlaceFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
                int viewPlacePostAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
                int viewPlaceSerpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_serp");
                int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(categoryIdIndex);
                    int order = cursor.getInt(orderIndex);
                    // title, icon_url, image_url, thumbnail_url and description are the only
                    // nullable category fields; every other column is read into a primitive.
                    String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                    int defaultSortOptionId = cursor.getInt(defaultSortOptionIdIndex);
                    String iconUrl = cursor.isNull(iconUrlIndex) ? null : cursor.getString(iconUrlIndex);
                    String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                    String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                    boolean optionalDistrictSelection = cursor.getInt(optionalDistrictSelectionIndex) != 0;
                    boolean hasImageFilter = cursor.getInt(hasImageFilterIndex) != 0;
                    // A stored parent of 0 and a NULL parent both produce 0 here, so code reading
                    // the entity cannot distinguish them.
                    long parent = cursor.getLong(parentIndex);
                    boolean isBrand = cursor.getInt(isBrandIndex) != 0;
                    int depth = cursor.getInt(depthIndex);
                    boolean hasChildren = cursor.getInt(hasChildrenIndex) != 0;
                    boolean topCategory = cursor.getInt(topCategoryIndex) != 0;
                    boolean viewPlaceFilter = cursor.getInt(viewPlaceFilterIndex) != 0;
                    boolean viewPlacePostAd = cursor.getInt(viewPlacePostAdIndex) != 0;
                    boolean viewPlaceSerp = cursor.getInt(viewPlaceSerpIndex) != 0;
                    String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                    arrayList.add(new CategoryEntity(id, order, title, defaultSortOptionId, iconUrl, imageUrl, thumbnailUrl, optionalDistrictSelection, hasImageFilter, parent, isBrand, depth, hasChildren, topCategory, viewPlaceFilter, viewPlacePostAd, viewPlaceSerp, description));
                }
            } catch (Exception e) {
                // When tracing is off, this block only rethrows, and the exception goes straight
                // to the outer catch with nothing recorded.
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable e) {
            // This close also runs when a column lookup failed, because the cursor was already
            // open before the try began.
            cursor.close();
            if (span != null) {
                span.finish();
            }
            throw e;
        }
        cursor.close();
        // OK is reported only after the last row was added, so a partly built list is never marked
        // as a success.
        if (span != null) {
            span.finish(SpanStatus.OK);
        }
        return arrayList;
    }

    /**
     * Called for index 5; returns this query's category rows mapped one-to-one, in cursor order.
     */
    private final Object queryCategories4() {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span;
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao");
        } else {
            span = null;
        }
        // Runs against the DAO's database with the query captured at construction; nothing in this
        // method changes the query.
        Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
        ArrayList arrayList;
        try {
            try {
                int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                // order is an SQL keyword, but the lookup here matches against the cursor's column
                // names, so no quoting is needed at this point.
                int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int defaultSortOptionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_sort_option_id");
                int iconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
                int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_url");
                int optionalDistrictSelectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optional_district_selection");
                int hasImageFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_image_filter");
                int parentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
                int isBrandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_brand");
                int depthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "depth");
                int hasChildrenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_children");
                int topCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "top_category");
                int viewPlaceFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
                int viewPlacePostAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
                int viewPlaceSerpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_serp");
                int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                // For a three-row result the list starts with capacity three and ends with size
                // three, since exactly one entity is added per row.
                arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(categoryIdIndex);
                    int order = cursor.getInt(orderIndex);
                    String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                    int defaultSortOptionId = cursor.getInt(defaultSortOptionIdIndex);
                    String iconUrl = cursor.isNull(iconUrlIndex) ? null : cursor.getString(iconUrlIndex);
                    String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                    String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                    // optional_district_selection and has_image_filter follow the same rule as the
                    // other flags: 0 means false.
                    boolean optionalDistrictSelection = cursor.getInt(optionalDistrictSelectionIndex) != 0;
                    boolean hasImageFilter = cursor.getInt(hasImageFilterIndex) != 0;
                    long parent = cursor.getLong(parentIndex);
                    boolean isBrand = cursor.getInt(isBrandIndex) != 0;
                    // depth is read as a plain int with no range check; a NULL gives 0.
                    int depth = cursor.getInt(depthIndex);
                    boolean hasChildren = cursor.getInt(hasChildrenIndex) != 0;
                    boolean topCategory = cursor.getInt(topCategoryIndex) != 0;
                    boolean viewPlaceFilter = cursor.getInt(viewPlaceFilterIndex) != 0;
                    boolean viewPlacePostAd = cursor.getInt(viewPlacePostAdIndex) != 0;
                    boolean viewPlaceSerp = cursor.getInt(viewPlaceSerpIndex) != 0;
                    String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                    // The list is a raw ArrayList, so the compiler would accept other element
                    // types; this method adds only CategoryEntity objects.
                    arrayList.add(new CategoryEntity(id, order, title, defaultSortOptionId, iconUrl, imageUrl, thumbnailUrl, optionalDistrictSelection, hasImageFilter, parent, isBrand, depth, hasChildren, topCategory, viewPlaceFilter, viewPlacePostAd, viewPlaceSerp, description));
                }
            } catch (Exception e) {
                // Tagging the span here, before the outer catch finishes it, is what keeps the
                // error status on the finished span.
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable e) {
            // Finishing the span runs before the rethrow, so if finish itself threw, that
            // exception would replace the original one.
            cursor.close();
            if (span != null) {
                span.finish();
            }
            throw e;
        }
        // Normal completion: the cursor is released before the list is handed back, so the
        // returned entities hold no reference to the cursor.
        cursor.close();
        if (span != null) {
            span.finish(SpanStatus.OK);
        }
        // The caller receives this list typed as Object and must cast it back.
        return arrayList;
    }

    /**
     * Called for index 6; maps rows of an attribute query into AttributeEntity objects, including
     * an optional badge built from two columns.
     */
    private final Object queryAttributes1() {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span;
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao");
        } else {
            span = null;
        }
        // Same database handle and query field as every other path; only the expected columns and
        // the entity type differ.
        Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
        ArrayList arrayList;
        try {
            try {
                // Twenty-three columns are resolved before the loop, including the two badge
                // columns; a query missing any of them fails here with IllegalArgumentException.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                // This is a column literally named index, read by name like the rest; it has
                // nothing to do with the row's position in the cursor.
                int indexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
                int isRequiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_required");
                int attributeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_type");
                int localyticsKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localytics_key");
                int isSeparatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_separated");
                int groupNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_name");
                int queryKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "query_key");
                int componentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "component_type");
                int viewPlaceFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
                int viewPlacePostAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
                int viewPlaceSendResumeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_send_resume");
                int viewPlaceDetailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_detail");
                int isLastIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_last");
                int formGroupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "form_group_id");
                int formGroupOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "form_group_order");
                int validationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validations");
                int placeHolderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place_holder");
                int styleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "style");
                // The badge is stored as two flat columns in the result but reaches the entity as
                // one TitleColor value.
                int badgeTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_badge_title");
                int badgeColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_badge_color");
                // Presized from the row count; zero rows give an empty list and no entity is
                // built.
                arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idIndex);
                    String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                    int order = cursor.getInt(orderIndex);
                    int index = cursor.getInt(indexIndex);
                    boolean isRequired = cursor.getInt(isRequiredIndex) != 0;
                    // attribute_type and component_type are passed on as raw ints; nothing in this
                    // method maps them to named kinds.
                    int attributeType = cursor.getInt(attributeTypeIndex);
                    String localyticsKey = cursor.isNull(localyticsKeyIndex) ? null : cursor.getString(localyticsKeyIndex);
                    // is_separated, and the view_place and is_last flags below, use the rule that
                    // only 0 means false.
                    boolean isSeparated = cursor.getInt(isSeparatedIndex) != 0;
                    String groupName = cursor.isNull(groupNameIndex) ? null : cursor.getString(groupNameIndex);
                    String queryKey = cursor.isNull(queryKeyIndex) ? null : cursor.getString(queryKeyIndex);
                    int componentType = cursor.getInt(componentTypeIndex);
                    boolean viewPlaceFilter = cursor.getInt(viewPlaceFilterIndex) != 0;
                    boolean viewPlacePostAd = cursor.getInt(viewPlacePostAdIndex) != 0;
                    boolean viewPlaceSendResume = cursor.getInt(viewPlaceSendResumeIndex) != 0;
                    boolean viewPlaceDetail = cursor.getInt(viewPlaceDetailIndex) != 0;
                    boolean isLast = cursor.getInt(isLastIndex) != 0;
                    // form_group_id is a long read with no null check, so a NULL becomes 0;
                    // form_group_order likewise becomes 0.
                    long formGroupId = cursor.getLong(formGroupIdIndex);
                    int formGroupOrder = cursor.getInt(formGroupOrderIndex);
                    // validations, place_holder and style are kept as raw strings, and any parsing
                    // of them is left to whoever reads the entity.
                    String validations = cursor.isNull(validationsIndex) ? null : cursor.getString(validationsIndex);
                    String placeHolder = cursor.isNull(placeHolderIndex) ? null : cursor.getString(placeHolderIndex);
                    String style = cursor.isNull(styleIndex) ? null : cursor.getString(styleIndex);
                    // The badge is only built when its title or its color is present.
                    TitleColor badge;
                    // Both columns are tested for NULL. With title New and color NULL the badge is
                    // TitleColor(New, null); the badge itself is null only when both columns are
                    // NULL.
                    if (cursor.isNull(badgeTitleIndex) && cursor.isNull(badgeColorIndex)) {
                        badge = null;
                    } else {
                        // Inside this branch one of the two columns may still be NULL, so each is
                        // read with its own null check.
                        String badgeTitle = cursor.isNull(badgeTitleIndex) ? null : cursor.getString(badgeTitleIndex);
                        String badgeColor = cursor.isNull(badgeColorIndex) ? null : cursor.getString(badgeColorIndex);
                        badge = new TitleColor(badgeTitle, badgeColor);
                    }
                    // badge is passed seventh, between attributeType and localyticsKey, which is
                    // not the order in which the columns were read; the constructor's parameter
                    // order alone decides where each value goes.
                    arrayList.add(new AttributeEntity(id, title, order, index, isRequired, attributeType, badge, localyticsKey, isSeparated, groupName, queryKey, componentType, viewPlaceFilter, viewPlacePostAd, viewPlaceSendResume, viewPlaceDetail, isLast, formGroupId, formGroupOrder, validations, placeHolder, style));
                }
            } catch (Exception e) {
                // Records the failure on the span so the trace shows which attribute query failed
                // and why.
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable e) {
            // Closing the cursor here covers failures during column lookup as well as during row
            // mapping.
            cursor.close();
            if (span != null) {
                span.finish();
            }
            throw e;
        }
        // Reached only after every attribute row was mapped; the cursor is closed before the span
        // is marked OK.
        cursor.close();
        if (span != null) {
            span.finish(SpanStatus.OK);
        }
        // The returned list holds only AttributeEntity instances, in the order the cursor produced
        // them.
        return arrayList;
    }

    /**
     * Called for index 7; applies the same attribute mapping as the index-6 path, so its result
     * depends only on the SQL it was given.
     */
    private final Object queryAttributes2() {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span;
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao");
        } else {
            span = null;
        }
        // Executes the query fresh on each call; nothing from a previous call is cached.
        Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
        ArrayList arrayList;
        try {
            try {
                // As in the other attribute path, all lookups happen before the first row is read,
                // so a schema mismatch surfaces even when the result is empty.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                int indexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
                int isRequiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_required");
                int attributeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_type");
                int localyticsKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localytics_key");
                int isSeparatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_separated");
                int groupNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_name");
                int queryKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "query_key");
                int componentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "component_type");
                int viewPlaceFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
                int viewPlacePostAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
                int viewPlaceSendResumeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_send_resume");
                int viewPlaceDetailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_detail");
                int isLastIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_last");
                int formGroupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "form_group_id");
                int formGroupOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "form_group_order");
                int validationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validations");
                int placeHolderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place_holder");
                int styleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "style");
                int badgeTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_badge_title");
                int badgeColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_badge_color");
                // An empty result still yields a usable, empty list.
                arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idIndex);
                    String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                    int order = cursor.getInt(orderIndex);
                    int index = cursor.getInt(indexIndex);
                    boolean isRequired = cursor.getInt(isRequiredIndex) != 0;
                    int attributeType = cursor.getInt(attributeTypeIndex);
                    String localyticsKey = cursor.isNull(localyticsKeyIndex) ? null : cursor.getString(localyticsKeyIndex);
                    boolean isSeparated = cursor.getInt(isSeparatedIndex) != 0;
                    String groupName = cursor.isNull(groupNameIndex) ? null : cursor.getString(groupNameIndex);
                    String queryKey = cursor.isNull(queryKeyIndex) ? null : cursor.getString(queryKeyIndex);
                    int componentType = cursor.getInt(componentTypeIndex);
                    boolean viewPlaceFilter = cursor.getInt(viewPlaceFilterIndex) != 0;
                    boolean viewPlacePostAd = cursor.getInt(viewPlacePostAdIndex) != 0;
                    boolean viewPlaceSendResume = cursor.getInt(viewPlaceSendResumeIndex) != 0;
                    // view_place_send_resume and view_place_detail exist only on attribute rows,
                    // while category rows carry view_place_serp instead.
                    boolean viewPlaceDetail = cursor.getInt(viewPlaceDetailIndex) != 0;
                    boolean isLast = cursor.getInt(isLastIndex) != 0;
                    long formGroupId = cursor.getLong(formGroupIdIndex);
                    int formGroupOrder = cursor.getInt(formGroupOrderIndex);
                    String validations = cursor.isNull(validationsIndex) ? null : cursor.getString(validationsIndex);
                    String placeHolder = cursor.isNull(placeHolderIndex) ? null : cursor.getString(placeHolderIndex);
                    String style = cursor.isNull(styleIndex) ? null : cursor.getString(styleIndex);
                    // The badge is only built when its title or its color is present.
                    TitleColor badge;
                    // An empty string in either badge column is not NULL, so it still produces a
                    // TitleColor with that empty value.
                    if (cursor.isNull(badgeTitleIndex) && cursor.isNull(badgeColorIndex)) {
                        badge = null;
                    } else {
                        String badgeTitle = cursor.isNull(badgeTitleIndex) ? null : cursor.getString(badgeTitleIndex);
                        String badgeColor = cursor.isNull(badgeColorIndex) ? null : cursor.getString(badgeColorIndex);
                        badge = new TitleColor(badgeTitle, badgeColor);
                    }
                    // One AttributeEntity is added per row, so the list size always equals the
                    // cursor's row count.
                    arrayList.add(new AttributeEntity(id, title, order, index, isRequired, attributeType, badge, localyticsKey, isSeparated, groupName, queryKey, componentType, viewPlaceFilter, viewPlacePostAd, viewPlaceSendResume, viewPlaceDetail, isLast, formGroupId, formGroupOrder, validations, placeHolder, style));
                }
            } catch (Exception e) {
                // Tracing is optional; with no parent span this block just rethrows.
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable e) {
            // The cursor is released on every failure path that starts after it was opened.
            cursor.close();
            if (span != null) {
                span.finish();
            }
            throw e;
        }
        // Success path: close first, then finish the span with OK.
        cursor.close();
        if (span != null) {
            span.finish(SpanStatus.OK);
        }
        return arrayList;
    }

    /**
     * Called for index 10; returns a CategoryEntity list using the same mapping as the other
     * category paths.
     */
    private final Object queryCategories5() {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span;
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao");
        } else {
            span = null;
        }
        // The rows returned depend only on the SQL and bind arguments of the stored query.
        Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
        ArrayList arrayList;
        try {
            try {
                // These eighteen lookups must all succeed before the first row is read.
                int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int defaultSortOptionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_sort_option_id");
                int iconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
                int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_url");
                int optionalDistrictSelectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optional_district_selection");
                int hasImageFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_image_filter");
                int parentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
                int isBrandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_brand");
                int depthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "depth");
                int hasChildrenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_children");
                int topCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "top_category");
                int viewPlaceFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
                int viewPlacePostAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
                int viewPlaceSerpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_serp");
                int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                // List capacity equals the row count, so no resizing happens while rows are added.
                arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(categoryIdIndex);
                    int order = cursor.getInt(orderIndex);
                    String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                    int defaultSortOptionId = cursor.getInt(defaultSortOptionIdIndex);
                    String iconUrl = cursor.isNull(iconUrlIndex) ? null : cursor.getString(iconUrlIndex);
                    String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                    String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                    boolean optionalDistrictSelection = cursor.getInt(optionalDistrictSelectionIndex) != 0;
                    boolean hasImageFilter = cursor.getInt(hasImageFilterIndex) != 0;
                    // parent arrives as 0 when the column is NULL.
                    long parent = cursor.getLong(parentIndex);
                    boolean isBrand = cursor.getInt(isBrandIndex) != 0;
                    int depth = cursor.getInt(depthIndex);
                    boolean hasChildren = cursor.getInt(hasChildrenIndex) != 0;
                    boolean topCategory = cursor.getInt(topCategoryIndex) != 0;
                    boolean viewPlaceFilter = cursor.getInt(viewPlaceFilterIndex) != 0;
                    boolean viewPlacePostAd = cursor.getInt(viewPlacePostAdIndex) != 0;
                    boolean viewPlaceSerp = cursor.getInt(viewPlaceSerpIndex) != 0;
                    String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                    // The constructor arguments follow its parameter order; reordering them
                    // without changing the constructor would mislabel fields.
                    arrayList.add(new CategoryEntity(id, order, title, defaultSortOptionId, iconUrl, imageUrl, thumbnailUrl, optionalDistrictSelection, hasImageFilter, parent, isBrand, depth, hasChildren, topCategory, viewPlaceFilter, viewPlacePostAd, viewPlaceSerp, description));
                }
            } catch (Exception e) {
                // The error status is set before the outer catch finishes the span.
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable e) {
            // Cleanup on failure: close the cursor, then finish the span with whatever status it
            // already has.
            cursor.close();
            if (span != null) {
                span.finish();
            }
            throw e;
        }
        // Normal completion closes the cursor and marks the span OK before returning.
        cursor.close();
        if (span != null) {
            span.finish(SpanStatus.OK);
        }
        return arrayList;
    }

    /**
     * Called for index 11; category mapping identical to the other category methods.
     */
    private final Object queryCategories6() {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span;
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao");
        } else {
            span = null;
        }
        // Every call opens and closes its own cursor; none is kept between calls.
        Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
        ArrayList arrayList;
        try {
            try {
                // Name-based lookups make the SELECT's column order irrelevant.
                int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int defaultSortOptionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_sort_option_id");
                int iconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
                int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_url");
                int optionalDistrictSelectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optional_district_selection");
                int hasImageFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_image_filter");
                int parentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
                int isBrandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_brand");
                int depthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "depth");
                int hasChildrenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_children");
                int topCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "top_category");
                int viewPlaceFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
                int viewPlacePostAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
                int viewPlaceSerpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_serp");
                int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                // Empty results give an empty list, never null.
                arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(categoryIdIndex);
                    int order = cursor.getInt(orderIndex);
                    String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                    int defaultSortOptionId = cursor.getInt(defaultSortOptionIdIndex);
                    String iconUrl = cursor.isNull(iconUrlIndex) ? null : cursor.getString(iconUrlIndex);
                    String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                    String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                    // A stored 0 gives false; any other stored value gives true.
                    boolean optionalDistrictSelection = cursor.getInt(optionalDistrictSelectionIndex) != 0;
                    boolean hasImageFilter = cursor.getInt(hasImageFilterIndex) != 0;
                    long parent = cursor.getLong(parentIndex);
                    boolean isBrand = cursor.getInt(isBrandIndex) != 0;
                    int depth = cursor.getInt(depthIndex);
                    boolean hasChildren = cursor.getInt(hasChildrenIndex) != 0;
                    boolean topCategory = cursor.getInt(topCategoryIndex) != 0;
                    boolean viewPlaceFilter = cursor.getInt(viewPlaceFilterIndex) != 0;
                    boolean viewPlacePostAd = cursor.getInt(viewPlacePostAdIndex) != 0;
                    boolean viewPlaceSerp = cursor.getInt(viewPlaceSerpIndex) != 0;
                    String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                    // Only CategoryEntity objects are added to this list.
                    arrayList.add(new CategoryEntity(id, order, title, defaultSortOptionId, iconUrl, imageUrl, thumbnailUrl, optionalDistrictSelection, hasImageFilter, parent, isBrand, depth, hasChildren, topCategory, viewPlaceFilter, viewPlacePostAd, viewPlaceSerp, description));
                }
            } catch (Exception e) {
                // Failure details are attached to the span only when tracing is active.
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable e) {
            // The cursor is closed whether the failure came from a lookup or from row mapping.
            cursor.close();
            if (span != null) {
                span.finish();
            }
            throw e;
        }
        // Success: the cursor is closed and the span is finished with OK.
        cursor.close();
        if (span != null) {
            span.finish(SpanStatus.OK);
        }
        return arrayList;
    }

    /**
     * Called for index 12; applies the same category mapping and span handling as the other
     * category methods.
     */
    private final Object queryCategories7() {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span;
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao");
        } else {
            span = null;
        }
        // Runs the stored query against the DAO's database handle.
        Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
        ArrayList arrayList;
        try {
            try {
                // All eighteen columns must be present in the result, or this line and the ones
                // below throw.
                int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int defaultSortOptionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_sort_option_id");
                int iconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
                int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_url");
                int optionalDistrictSelectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optional_district_selection");
                int hasImageFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_image_filter");
                int parentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
                int isBrandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_brand");
                int depthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "depth");
                int hasChildrenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_children");
                int topCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "top_category");
                int viewPlaceFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
                int viewPlacePostAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
                int viewPlaceSerpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_serp");
                int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                // Presized so that adding one entity per row never grows the array.
                arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(categoryIdIndex);
                    int order = cursor.getInt(orderIndex);
                    String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                    int defaultSortOptionId = cursor.getInt(defaultSortOptionIdIndex);
                    String iconUrl = cursor.isNull(iconUrlIndex) ? null : cursor.getString(iconUrlIndex);
                    String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                    String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                    boolean optionalDistrictSelection = cursor.getInt(optionalDistrictSelectionIndex) != 0;
                    boolean hasImageFilter = cursor.getInt(hasImageFilterIndex) != 0;
                    // A NULL parent reads as 0.
                    long parent = cursor.getLong(parentIndex);
                    boolean isBrand = cursor.getInt(isBrandIndex) != 0;
                    int depth = cursor.getInt(depthIndex);
                    boolean hasChildren = cursor.getInt(hasChildrenIndex) != 0;
                    boolean topCategory = cursor.getInt(topCategoryIndex) != 0;
                    boolean viewPlaceFilter = cursor.getInt(viewPlaceFilterIndex) != 0;
                    boolean viewPlacePostAd = cursor.getInt(viewPlacePostAdIndex) != 0;
                    boolean viewPlaceSerp = cursor.getInt(viewPlaceSerpIndex) != 0;
                    String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                    // Each row produces one entity, so the list size always equals the row count.
                    arrayList.add(new CategoryEntity(id, order, title, defaultSortOptionId, iconUrl, imageUrl, thumbnailUrl, optionalDistrictSelection, hasImageFilter, parent, isBrand, depth, hasChildren, topCategory, viewPlaceFilter, viewPlacePostAd, viewPlaceSerp, description));
                }
            } catch (Exception e) {
                // The span gets INTERNAL_ERROR and the exception before the exception is rethrown.
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable e) {
            // The outer handler closes the cursor for any Throwable.
            cursor.close();
            if (span != null) {
                span.finish();
            }
            throw e;
        }
        // Reached only when the loop finished without throwing.
        cursor.close();
        if (span != null) {
            span.finish(SpanStatus.OK);
        }
        return arrayList;
    }

    /**
     * Called for index 13; maps category rows exactly as the other category methods do.
     */
    private final Object queryCategories8() {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span;
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao");
        } else {
            span = null;
        }
        // The query is re-executed on each call.
        Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
        ArrayList arrayList;
        try {
            try {
                // A missing column stops the method here, before any row is read.
                int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int defaultSortOptionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_sort_option_id");
                int iconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
                int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_url");
                int optionalDistrictSelectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optional_district_selection");
                int hasImageFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_image_filter");
                int parentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
                int isBrandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_brand");
                int depthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "depth");
                int hasChildrenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_children");
                int topCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "top_category");
                int viewPlaceFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
                int viewPlacePostAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
                int viewPlaceSerpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_serp");
                int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                // The list is returned even when empty.
                arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(categoryIdIndex);
                    int order = cursor.getInt(orderIndex);
                    String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                    int defaultSortOptionId = cursor.getInt(defaultSortOptionIdIndex);
                    String iconUrl = cursor.isNull(iconUrlIndex) ? null : cursor.getString(iconUrlIndex);
                    String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                    String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                    boolean optionalDistrictSelection = cursor.getInt(optionalDistrictSelectionIndex) != 0;
                    boolean hasImageFilter = cursor.getInt(hasImageFilterIndex) != 0;
                    // parent has no null check, so NULL becomes 0.
                    long parent = cursor.getLong(parentIndex);
                    boolean isBrand = cursor.getInt(isBrandIndex) != 0;
                    int depth = cursor.getInt(depthIndex);
                    boolean hasChildren = cursor.getInt(hasChildrenIndex) != 0;
                    boolean topCategory = cursor.getInt(topCategoryIndex) != 0;
                    boolean viewPlaceFilter = cursor.getInt(viewPlaceFilterIndex) != 0;
                    boolean viewPlacePostAd = cursor.getInt(viewPlacePostAdIndex) != 0;
                    boolean viewPlaceSerp = cursor.getInt(viewPlaceSerpIndex) != 0;
                    String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                    // Constructor arguments are positional, so mistakes between same-typed fields
                    // compile unnoticed.
                    arrayList.add(new CategoryEntity(id, order, title, defaultSortOptionId, iconUrl, imageUrl, thumbnailUrl, optionalDistrictSelection, hasImageFilter, parent, isBrand, depth, hasChildren, topCategory, viewPlaceFilter, viewPlacePostAd, viewPlaceSerp, description));
                }
            } catch (Exception e) {
                // Only when a span exists does the failure get recorded.
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable e) {
            // Closing first, then finishing the span, matches the order used on the success path.
            cursor.close();
            if (span != null) {
                span.finish();
            }
            throw e;
        }
        // Completion: cursor closed, span marked OK, list returned.
        cursor.close();
        if (span != null) {
            span.finish(SpanStatus.OK);
        }
        return arrayList;
    }

    /**
     * Called for index 14, the highest explicit case; maps category rows like the other category
     * methods.
     */
    private final Object queryCategories9() {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span;
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao");
        } else {
            span = null;
        }
        // Uses the same query object as every other path; nothing here rebinds it.
        Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
        ArrayList arrayList;
        try {
            try {
                // The eighteen lookups must all succeed before any row is read.
                int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int defaultSortOptionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_sort_option_id");
                int iconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
                int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_url");
                int optionalDistrictSelectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optional_district_selection");
                int hasImageFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_image_filter");
                int parentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
                int isBrandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_brand");
                int depthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "depth");
                int hasChildrenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_children");
                int topCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "top_category");
                int viewPlaceFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
                int viewPlacePostAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
                int viewPlaceSerpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_serp");
                int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                // One slot per row is reserved up front.
                arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(categoryIdIndex);
                    int order = cursor.getInt(orderIndex);
                    String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                    int defaultSortOptionId = cursor.getInt(defaultSortOptionIdIndex);
                    String iconUrl = cursor.isNull(iconUrlIndex) ? null : cursor.getString(iconUrlIndex);
                    String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                    String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                    boolean optionalDistrictSelection = cursor.getInt(optionalDistrictSelectionIndex) != 0;
                    boolean hasImageFilter = cursor.getInt(hasImageFilterIndex) != 0;
                    // NULL in parent yields 0.
                    long parent = cursor.getLong(parentIndex);
                    boolean isBrand = cursor.getInt(isBrandIndex) != 0;
                    int depth = cursor.getInt(depthIndex);
                    boolean hasChildren = cursor.getInt(hasChildrenIndex) != 0;
                    boolean topCategory = cursor.getInt(topCategoryIndex) != 0;
                    boolean viewPlaceFilter = cursor.getInt(viewPlaceFilterIndex) != 0;
                    boolean viewPlacePostAd = cursor.getInt(viewPlacePostAdIndex) != 0;
                    boolean viewPlaceSerp = cursor.getInt(viewPlaceSerpIndex) != 0;
                    String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                    // Each added entity reflects one cursor row.
                    arrayList.add(new CategoryEntity(id, order, title, defaultSortOptionId, iconUrl, imageUrl, thumbnailUrl, optionalDistrictSelection, hasImageFilter, parent, isBrand, depth, hasChildren, topCategory, viewPlaceFilter, viewPlacePostAd, viewPlaceSerp, description));
                }
            } catch (Exception e) {
                // The error is recorded on the span, then rethrown.
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable e) {
            // The failure path releases the cursor before rethrowing.
            cursor.close();
            if (span != null) {
                span.finish();
            }
            throw e;
        }
        // On success the span is closed with OK after the cursor is released.
        cursor.close();
        if (span != null) {
            span.finish(SpanStatus.OK);
        }
        return arrayList;
    }

    /**
     * Dispatches on queryIndex. Indices 0 and 1 and the default branch map category rows inline, 2
     * to 5 and 10 to 14 delegate to the private category methods, 6 and 7 go to the attribute
     * methods, and 8 and 9 read one column of nullable longs. Each invocation runs the query
     * again.
     */
    @Override
    public final Object call() {
        switch (queryIndex) {
            // Index 0 maps category rows inline, with the same column lookups, null rules and span
            // handling as the private category methods.
            case 0: {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao");
                } else {
                    span = null;
                }
                // Cursor opened outside the try blocks; the cleanup below applies only once this
                // call has returned a cursor.
                Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
                ArrayList arrayList;
                try {
                    try {
                        // Column indexes are resolved once per query; a missing name throws before
                        // the loop.
                        int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                        int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int defaultSortOptionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_sort_option_id");
                        int iconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
                        int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                        int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_url");
                        int optionalDistrictSelectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optional_district_selection");
                        int hasImageFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_image_filter");
                        int parentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
                        int isBrandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_brand");
                        int depthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "depth");
                        int hasChildrenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_children");
                        int topCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "top_category");
                        int viewPlaceFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
                        int viewPlacePostAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
                        int viewPlaceSerpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_serp");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        // Presized list; an empty result returns an empty list.
                        arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(categoryIdIndex);
                            int order = cursor.getInt(orderIndex);
                            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                            int defaultSortOptionId = cursor.getInt(defaultSortOptionIdIndex);
                            String iconUrl = cursor.isNull(iconUrlIndex) ? null : cursor.getString(iconUrlIndex);
                            String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                            String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                            boolean optionalDistrictSelection = cursor.getInt(optionalDistrictSelectionIndex) != 0;
                            boolean hasImageFilter = cursor.getInt(hasImageFilterIndex) != 0;
                            // parent reads as 0 for NULL.
                            long parent = cursor.getLong(parentIndex);
                            boolean isBrand = cursor.getInt(isBrandIndex) != 0;
                            int depth = cursor.getInt(depthIndex);
                            boolean hasChildren = cursor.getInt(hasChildrenIndex) != 0;
                            boolean topCategory = cursor.getInt(topCategoryIndex) != 0;
                            boolean viewPlaceFilter = cursor.getInt(viewPlaceFilterIndex) != 0;
                            boolean viewPlacePostAd = cursor.getInt(viewPlacePostAdIndex) != 0;
                            boolean viewPlaceSerp = cursor.getInt(viewPlaceSerpIndex) != 0;
                            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                            // Positional constructor call; argument order must match
                            // CategoryEntity's parameters.
                            arrayList.add(new CategoryEntity(id, order, title, defaultSortOptionId, iconUrl, imageUrl, thumbnailUrl, optionalDistrictSelection, hasImageFilter, parent, isBrand, depth, hasChildren, topCategory, viewPlaceFilter, viewPlacePostAd, viewPlaceSerp, description));
                        }
                    } catch (Exception e) {
                        // Exceptions are recorded on the span, when one exists, before being
                        // rethrown.
                        if (span != null) {
                            span.setStatus(SpanStatus.INTERNAL_ERROR);
                            span.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable e) {
                    // Any Throwable closes the cursor and finishes the span before propagating.
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    throw e;
                }
                // Success: close the cursor, mark the span OK, return the list.
                cursor.close();
                if (span != null) {
                    span.finish(SpanStatus.OK);
                }
                return arrayList;
            }
            // Index 1 also maps category rows inline, so it and index 0 differ only in the SQL
            // each was constructed with.
            case 1: {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao");
                } else {
                    span = null;
                }
                // Runs the query held by this callable.
                Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
                ArrayList arrayList;
                try {
                    try {
                        // The same eighteen columns are required here.
                        int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                        int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int defaultSortOptionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_sort_option_id");
                        int iconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
                        int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                        int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_url");
                        int optionalDistrictSelectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optional_district_selection");
                        int hasImageFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_image_filter");
                        int parentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
                        int isBrandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_brand");
                        int depthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "depth");
                        int hasChildrenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_children");
                        int topCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "top_category");
                        int viewPlaceFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
                        int viewPlacePostAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
                        int viewPlaceSerpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_serp");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        // One slot is reserved per row.
                        arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(categoryIdIndex);
                            int order = cursor.getInt(orderIndex);
                            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                            int defaultSortOptionId = cursor.getInt(defaultSortOptionIdIndex);
                            String iconUrl = cursor.isNull(iconUrlIndex) ? null : cursor.getString(iconUrlIndex);
                            String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                            String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                            boolean optionalDistrictSelection = cursor.getInt(optionalDistrictSelectionIndex) != 0;
                            boolean hasImageFilter = cursor.getInt(hasImageFilterIndex) != 0;
                            long parent = cursor.getLong(parentIndex);
                            boolean isBrand = cursor.getInt(isBrandIndex) != 0;
                            int depth = cursor.getInt(depthIndex);
                            boolean hasChildren = cursor.getInt(hasChildrenIndex) != 0;
                            boolean topCategory = cursor.getInt(topCategoryIndex) != 0;
                            boolean viewPlaceFilter = cursor.getInt(viewPlaceFilterIndex) != 0;
                            boolean viewPlacePostAd = cursor.getInt(viewPlacePostAdIndex) != 0;
                            boolean viewPlaceSerp = cursor.getInt(viewPlaceSerpIndex) != 0;
                            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                            // Adds one CategoryEntity per row.
                            arrayList.add(new CategoryEntity(id, order, title, defaultSortOptionId, iconUrl, imageUrl, thumbnailUrl, optionalDistrictSelection, hasImageFilter, parent, isBrand, depth, hasChildren, topCategory, viewPlaceFilter, viewPlacePostAd, viewPlaceSerp, description));
                        }
                    } catch (Exception e) {
                        // Error status is set only when tracing is active.
                        if (span != null) {
                            span.setStatus(SpanStatus.INTERNAL_ERROR);
                            span.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable e) {
                    // The cursor is released on failure.
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    throw e;
                }
                // Normal completion releases the cursor and closes the span with OK.
                cursor.close();
                if (span != null) {
                    span.finish(SpanStatus.OK);
                }
                return arrayList;
            }
            // Indices 2 to 5 delegate to category methods whose behavior matches the inline cases;
            // only the query they were constructed with differs.
            case 2:
                return queryCategories1();
            case 3:
                return queryCategories2();
            case 4:
                return queryCategories3();
            case 5:
                return queryCategories4();
            // Indices 6 and 7 are the only ones that produce AttributeEntity lists.
            case 6:
                return queryAttributes1();
            case 7:
                return queryAttributes2();
            // Index 8 reads a single column. Column 0 is read by position, so its name in the
            // SELECT does not matter; for rows 5, NULL and 7 the result is [5, null, 7].
            case 8: {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao");
                } else {
                    span = null;
                }
                // No column lookup precedes the loop, so this path never throws for a missing
                // column name.
                Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
                ArrayList arrayList;
                try {
                    try {
                        // Capacity matches the row count; zero rows give an empty list.
                        arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // isNull is checked before getLong because getLong would turn NULL
                            // into 0; keeping a null element makes NULL distinct from a real 0.
                            arrayList.add(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
                        }
                    } catch (Exception e) {
                        // Failures while reading are tagged on the span before the rethrow.
                        if (span != null) {
                            span.setStatus(SpanStatus.INTERNAL_ERROR);
                            span.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable e) {
                    // The cursor is closed and the span finished on any Throwable.
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    throw e;
                }
                // On success, the Long list is returned after cleanup.
                cursor.close();
                if (span != null) {
                    span.finish(SpanStatus.OK);
                }
                return arrayList;
            }
            // Index 9 is a second single-column query with the same positional read and null
            // handling as index 8.
            case 9: {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao");
                } else {
                    span = null;
                }
                // Runs this callable's own query; only its SQL distinguishes it from index 8.
                Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
                ArrayList arrayList;
                try {
                    try {
                        arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Each row contributes exactly one element, which is null when column
                            // 0 is NULL.
                            arrayList.add(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
                        }
                    } catch (Exception e) {
                        if (span != null) {
                            span.setStatus(SpanStatus.INTERNAL_ERROR);
                            span.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable e) {
                    // Failure cleanup mirrors every other path: close the cursor, then finish the
                    // span.
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    throw e;
                }
                // Cursor closed, span marked OK, list returned.
                cursor.close();
                if (span != null) {
                    span.finish(SpanStatus.OK);
                }
                return arrayList;
            }
            // Indices 10 to 14 delegate to category methods with the same mapping as indices 0 to
            // 5.
            case 10:
                return queryCategories5();
            case 11:
                return queryCategories6();
            case 12:
                return queryCategories7();
            case 13:
                return queryCategories8();
            case 14:
                return queryCategories9();
            // Any queryIndex outside 0 to 14, including a negative one, lands here and is treated
            // as a category query.
            default: {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryDao");
                } else {
                    span = null;
                }
                // Opens the cursor for the fallback category mapping.
                Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
                ArrayList arrayList;
                try {
                    try {
                        // The fallback still requires all eighteen category columns, so a
                        // non-category query given an unknown index fails here.
                        int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                        int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int defaultSortOptionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_sort_option_id");
                        int iconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_url");
                        int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                        int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_url");
                        int optionalDistrictSelectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "optional_district_selection");
                        int hasImageFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_image_filter");
                        int parentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
                        int isBrandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_brand");
                        int depthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "depth");
                        int hasChildrenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_children");
                        int topCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "top_category");
                        int viewPlaceFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
                        int viewPlacePostAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
                        int viewPlaceSerpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_serp");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        // Presized from the row count.
                        arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(categoryIdIndex);
                            int order = cursor.getInt(orderIndex);
                            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                            int defaultSortOptionId = cursor.getInt(defaultSortOptionIdIndex);
                            String iconUrl = cursor.isNull(iconUrlIndex) ? null : cursor.getString(iconUrlIndex);
                            String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                            String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                            boolean optionalDistrictSelection = cursor.getInt(optionalDistrictSelectionIndex) != 0;
                            boolean hasImageFilter = cursor.getInt(hasImageFilterIndex) != 0;
                            long parent = cursor.getLong(parentIndex);
                            boolean isBrand = cursor.getInt(isBrandIndex) != 0;
                            int depth = cursor.getInt(depthIndex);
                            boolean hasChildren = cursor.getInt(hasChildrenIndex) != 0;
                            boolean topCategory = cursor.getInt(topCategoryIndex) != 0;
                            boolean viewPlaceFilter = cursor.getInt(viewPlaceFilterIndex) != 0;
                            boolean viewPlacePostAd = cursor.getInt(viewPlacePostAdIndex) != 0;
                            boolean viewPlaceSerp = cursor.getInt(viewPlaceSerpIndex) != 0;
                            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                            // One CategoryEntity per row.
                            arrayList.add(new CategoryEntity(id, order, title, defaultSortOptionId, iconUrl, imageUrl, thumbnailUrl, optionalDistrictSelection, hasImageFilter, parent, isBrand, depth, hasChildren, topCategory, viewPlaceFilter, viewPlacePostAd, viewPlaceSerp, description));
                        }
                    } catch (Exception e) {
                        // Records the error on the span if tracing is active.
                        if (span != null) {
                            span.setStatus(SpanStatus.INTERNAL_ERROR);
                            span.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable e) {
                    // The cursor is closed on any failure.
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    throw e;
                }
                // Success path for the fallback branch.
                cursor.close();
                if (span != null) {
                    span.finish(SpanStatus.OK);
                }
                return arrayList;
            }
        }
    }

    /**
     * Runs when the garbage collector finalizes this object, not after each call(), so the query
     * stays usable for any number of calls until then. Every branch, including default, performs
     * the same release.
     */
    @Override
    public final void finalize() {
        switch (this.queryIndex) {
            case 0:
                // release() returns the RoomSQLiteQuery to Room's shared pool, where the same
                // object can be handed out for another statement, so no call() may run after this
                // point.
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
            case 5:
                this.query.release();
                return;
            case 6:
                this.query.release();
                return;
            case 7:
                this.query.release();
                return;
            case 8:
                this.query.release();
                return;
            case 9:
                this.query.release();
                return;
            case 10:
                this.query.release();
                return;
            case 11:
                this.query.release();
                return;
            case 12:
                this.query.release();
                return;
            case 13:
                this.query.release();
                return;
            case 14:
                this.query.release();
                return;
            // Unknown indices release the query too, so finalization frees it whatever queryIndex
            // holds.
            default:
                this.query.release();
                return;
        }
    }
}
