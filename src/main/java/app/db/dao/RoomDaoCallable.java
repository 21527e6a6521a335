/*
 * Runs a single Room database operation, picked by an integer kind, against a DAO object and an
 * argument that are both fixed at construction, and reports it to Sentry as a child of the current
 * span when one exists. call() switches on the kind, casts the DAO and argument to the types that
 * kind expects, and then does one of two things: it reads cursor rows into entity objects, or it
 * inserts one entity inside a transaction. Read kinds return a list or a single entity, and insert
 * kinds return null. The query held in argument is released only by finalize(), not when call()
 * returns, so call() can run the same query more than once while the object is alive.
 */
package app.db.dao;

import app.config.NativeAdsEntity;
import app.db.dao2.AdDetailsCallCountDao_Impl;
import app.db.dao2.ChatDaoImpl;
import app.db.dao2.ComplaintDaoImpl;
import app.db.dao2.FavoriteAdDaoImpl;
import app.db.dao2.FeedbackDaoImpl;
import app.db.dao2.FormGroupDaoImpl;
import app.db.dao2.HomeDaoImpl;
import app.db.dao2.OwnCityDaoImpl;
import app.db.dao2.PlaceHolderDao_Impl;
import app.db.dao2.PostAdDraftDaoImpl;
import app.db.dao2.SearchHistoryDaoImpl;
import app.db.dao2.SelectedLocationDaoImpl;
import app.db.dao2.StaticAttributeDaoImpl;
import app.entity.TitleColor;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lorvotro.core.common.data.db.entity.AdDetailsCallCountEntity;
import com.lorvotro.core.common.data.db.entity.AdEntity;
import com.lorvotro.core.common.data.db.entity.CategoryEntity;
import com.lorvotro.core.common.data.db.entity.ChatEntity;
import com.lorvotro.core.common.data.db.entity.CityEntity;
import com.lorvotro.core.common.data.db.entity.ComplaintEntity;
import com.lorvotro.core.common.data.db.entity.FavoriteEntity;
import com.lorvotro.core.common.data.db.entity.FeedbackEntity;
import com.lorvotro.core.common.data.db.entity.FormGroupEntity;
import com.lorvotro.core.common.data.db.entity.HomeEntity;
import com.lorvotro.core.common.data.db.entity.OwnCityEntity;
import com.lorvotro.core.common.data.db.entity.PlaceHolderEntity;
import com.lorvotro.core.common.data.db.entity.PostAdDraftEntity;
import com.lorvotro.core.common.data.db.entity.RecentSearchEntity;
import com.lorvotro.core.common.data.db.entity.SelectedLocationEntity;
import com.lorvotro.core.common.data.db.entity.StaticAttributeEntity;
import com.lorvotro.core.common.data.dto.Region;
import com.lorvotro.core.common.data.network.response.Banner;
import com.lorvotro.core.common.data.network.response.HorizontalAds;
import com.lorvotro.core.common.data.network.response.SerpTabs;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Runs one Room DAO operation, selected by {@code kind}, inside a Sentry "db" span. */
public final class RoomDaoCallable implements Callable {
    /**
     * Picks the branch in call() and the release rule in finalize(), and never changes after
     * construction. Kinds 2 to 15 have their own code paths. Any other value, 16 included, reaches
     * the default branch, which reads static attributes.
     */
    public final int kind;
    /**
     * DAO implementation whose database handle the chosen branch uses, along with its insert
     * adapter for insert kinds and its converter fields for some read kinds. Its runtime type must
     * match kind, or the cast at the start of the branch throws ClassCastException.
     */
    public final Object dao;
    /**
     * Holds the RoomSQLiteQuery to run for read kinds, or the entity to insert for kinds 3, 5, 11
     * and 13. Both call() and finalize() cast it according to kind, so its type must agree with
     * kind as well.
     */
    public final Object argument;

    /**
     * Stores the three values without checking them against each other. A mismatch between kind,
     * dao and argument shows up only later, as a ClassCastException in call() or finalize().
     */
    public RoomDaoCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.dao = obj;
        this.argument = obj2;
    }

    /**
     * Kind 8: runs the query on the home DAO's database and turns every row into a HomeEntity. Six
     * of the seven columns are text that converter fields on the DAO decode into objects, one
     * converter per column. Returns a list, which is empty when no row matches.
     */
    private final Object queryHomes() throws Exception {
        HomeDaoImpl homeDaoImpl = (HomeDaoImpl) this.dao;
        // Sentry.getSpan() returns the span bound to the current scope, or null when none is
        // active. With null, no child span is made, and every later span call is skipped by its
        // null check, so the query still runs untraced.
        ISpan span = Sentry.getSpan();
        ISpan iSpan = null;
        if (span != null) {
            // The operation "db" groups this child with other database spans. The description
            // names the DAO interface, so queries from different DAOs show up separately.
            iSpan = span.startChild("db", "com.lorvotro.core.common.data.db.dao.HomeDao");
        }
        // DBUtil.query runs the query without copying the cursor (false) and with no cancellation
        // signal (null). The cursor must then be closed on every path: the outer catch closes it
        // on failure and the code after the try closes it on success.
        Cursor query = DBUtil.query(homeDaoImpl.db, (RoomSQLiteQuery) this.argument, false, null);
        List<HomeEntity> arrayList;
        try {
            try {
                // getColumnIndexOrThrow throws IllegalArgumentException when the result set lacks
                // a column, for example a query that selects only id. That exception passes
                // through the inner catch, so the span is marked INTERNAL_ERROR and the cursor is
                // closed before it reaches the caller.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "marketing_banner");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "categories");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "ads");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "horizontal_ads");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "tabs");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "native_ads");
                // Sized to the cursor's row count up front, so the list does not grow while the
                // loop fills it.
                arrayList = new ArrayList<>(query.getCount());
                // The cursor starts before the first row, so moveToNext visits each row exactly
                // once and the loop body never runs for an empty result.
                while (query.moveToNext()) {
                    // id is read with getLong and no null check, so a NULL id would come out as 0.
                    long j = query.getLong(columnIndexOrThrow);
                    // isNull is checked before getString so that a NULL column reaches the
                    // converter as null. What each converter makes of null is decided by the
                    // converter itself.
                    String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                    Banner b = homeDaoImpl.marketingBannerConverter.fromString(string);
                    String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                    List<CategoryEntity> fromString2 = homeDaoImpl.categoryListConverter.fromString(string2);
                    String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                    List<AdEntity> fromString4 = homeDaoImpl.adListConverter.fromString(string3);
                    String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                    HorizontalAds b2 = homeDaoImpl.horizontalAdsConverter.fromString(string4);
                    String string5 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                    SerpTabs b3 = homeDaoImpl.homeTabsConverter.fromString(string5);
                    String string6 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                    NativeAdsEntity nativeAdsEntity = homeDaoImpl.nativeAdListConverter.fromString(string6);
                    // Constructor arguments follow the column order: id, banner, categories, ads,
                    // horizontal ads, tabs, native ads. Adding a column means updating both the
                    // index lookups above and this call.
                    arrayList.add(new HomeEntity(j, b, fromString2, fromString4, b2, b3, nativeAdsEntity));
                }
            } catch (Exception e2) {
                // Inner catch: records the failure on the span (status and throwable) and
                // rethrows, so the outer catch can close the cursor and finish the span without
                // losing the error status.
                if (iSpan != null) {
                    iSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                    iSpan.setThrowable(e2);
                }
                throw e2;
            }
        } catch (Throwable e2) {
            // Runs for any Throwable, including the rethrow above. finish() with no argument keeps
            // a status that was already set. An Error, which the inner catch (typed Exception)
            // does not catch, arrives here and finishes the span with no status at all.
            query.close();
            if (iSpan != null) {
                iSpan.finish();
            }
            throw e2;
        }
        // Reached only when nothing was thrown, so the cursor is closed here exactly once and the
        // span is finished as OK.
        query.close();
        if (iSpan != null) {
            iSpan.finish(SpanStatus.OK);
        }
        // Never null; no matching rows gives an empty list.
        return arrayList;
    }

    /**
     * Kind 9: reads at most one row into an OwnCityEntity. Returns null when the query yields no
     * rows, and ignores every row after the first. The span and cursor handling is the same as in
     * the home query.
     */
    private final Object queryOwnCity() throws Exception {
        // Stays null unless moveToFirst finds a row, and that null is what an empty result
        // returns.
        OwnCityEntity ownCityEntity = null;
        OwnCityDaoImpl ownCityDaoImpl = (OwnCityDaoImpl) this.dao;
        ISpan span = Sentry.getSpan();
        ISpan iSpan = null;
        if (span != null) {
            iSpan = span.startChild("db", "com.lorvotro.core.common.data.db.dao.OwnCityDao");
        }
        Cursor query = DBUtil.query(ownCityDaoImpl.database, (RoomSQLiteQuery) this.argument, false, null);
        try {
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "city_id");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "type");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "title");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "query");
                // moveToFirst returns false on an empty result, which leaves the entity null. When
                // several rows match, only the first is read: two matching rows give an entity
                // built from the first one.
                if (query.moveToFirst()) {
                    long j = query.getLong(columnIndexOrThrow);
                    long j2 = query.getLong(columnIndexOrThrow2);
                    // id, city_id and type are read as plain numbers with no null check, so a NULL
                    // in any of them would become 0.
                    int i = query.getInt(columnIndexOrThrow3);
                    String string = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                    // title and query are nullable text, so each gets its own isNull check and is
                    // passed as null when unset.
                    ownCityEntity = new OwnCityEntity(j, j2, i, string, query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                }
            } catch (Exception e2) {
                if (iSpan != null) {
                    iSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                    iSpan.setThrowable(e2);
                }
                throw e2;
            }
        } catch (Throwable e2) {
            query.close();
            if (iSpan != null) {
                iSpan.finish();
            }
            throw e2;
        }
        query.close();
        if (iSpan != null) {
            iSpan.finish(SpanStatus.OK);
        }
        return ownCityEntity;
    }

    /**
     * Kind 10: maps every row to a PlaceHolderEntity with two numeric ids and three nullable text
     * fields. Returns an empty list when nothing matches.
     */
    private final Object queryPlaceHolders() throws Exception {
        PlaceHolderDao_Impl placeHolderDao_Impl = (PlaceHolderDao_Impl) this.dao;
        ISpan span = Sentry.getSpan();
        ISpan iSpan = null;
        if (span != null) {
            iSpan = span.startChild("db", "com.lorvotro.core.common.data.db.dao.PlaceHolderDao");
        }
        Cursor query = DBUtil.query(placeHolderDao_Impl.__db, (RoomSQLiteQuery) this.argument, false, null);
        List<PlaceHolderEntity> arrayList;
        try {
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "category_id");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "description");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "image");
                arrayList = new ArrayList<>(query.getCount());
                while (query.moveToNext()) {
                    long j = query.getLong(columnIndexOrThrow);
                    // category_id is read without a null check, so a NULL category becomes 0
                    // instead of null.
                    long j2 = query.getLong(columnIndexOrThrow2);
                    String string = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                    String string2 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                    // image is nullable text: a NULL column is passed as null, not as an empty
                    // string.
                    String string3 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                    arrayList.add(new PlaceHolderEntity(j, j2, string, string2, string3));
                }
            } catch (Exception e2) {
                if (iSpan != null) {
                    iSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                    iSpan.setThrowable(e2);
                }
                throw e2;
            }
        } catch (Throwable e2) {
            query.close();
            if (iSpan != null) {
                iSpan.finish();
            }
            throw e2;
        }
        query.close();
        if (iSpan != null) {
            iSpan.finish(SpanStatus.OK);
        }
        return arrayList;
    }

    /**
     * Kind 12: reads the first row, if any, into a PostAdDraftEntity made of an id and a data
     * text. An empty result returns null and does not throw, unlike kind 2.
     */
    private final Object queryPostAdDraft() throws Exception {
        // Declared outside the try with a null default and assigned only when data is not NULL, so
        // a NULL column leaves it null.
        String str = null;
        PostAdDraftEntity postAdDraftEntity = null;
        PostAdDraftDaoImpl postAdDraftDaoImpl = (PostAdDraftDaoImpl) this.dao;
        ISpan span = Sentry.getSpan();
        ISpan iSpan = null;
        if (span != null) {
            iSpan = span.startChild("db", "com.lorvotro.core.common.data.db.dao.PostAdDraftDao");
        }
        Cursor query = DBUtil.query(postAdDraftDaoImpl.database, (RoomSQLiteQuery) this.argument, false, null);
        try {
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "data");
                // Only the first row counts; later rows are never visited.
                if (query.moveToFirst()) {
                    long j = query.getLong(columnIndexOrThrow);
                    if (!query.isNull(columnIndexOrThrow2)) {
                        str = query.getString(columnIndexOrThrow2);
                    }
                    // An entity is built whenever a row exists, even if data is NULL: a row (5,
                    // NULL) gives PostAdDraftEntity(5, null).
                    postAdDraftEntity = new PostAdDraftEntity(j, str);
                }
            } catch (Exception e2) {
                if (iSpan != null) {
                    iSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                    iSpan.setThrowable(e2);
                }
                throw e2;
            }
        } catch (Throwable e2) {
            query.close();
            if (iSpan != null) {
                iSpan.finish();
            }
            throw e2;
        }
        query.close();
        if (iSpan != null) {
            iSpan.finish(SpanStatus.OK);
        }
        return postAdDraftEntity;
    }

    /**
     * Kind 13: inserts the RecentSearchEntity held in argument through the DAO's insertion adapter
     * inside a transaction, then returns null. There is no cursor here, so one try/finally ends
     * both the transaction and the span.
     */
    private final Object insertRecentSearch() throws Exception {
        SearchHistoryDaoImpl searchHistoryDaoImpl = (SearchHistoryDaoImpl) this.dao;
        ISpan span = Sentry.getSpan();
        ISpan iSpan = null;
        if (span != null) {
            iSpan = span.startChild("db", "com.lorvotro.core.common.data.db.dao.SearchHistoryDao");
        }
        // Must come before the insert and pair with the endTransaction in finally. Otherwise a
        // failed insert would leave the database inside an open transaction.
        searchHistoryDaoImpl.db.beginTransaction();
        try {
            searchHistoryDaoImpl.insertionAdapter.insert((RecentSearchEntity) this.argument);
            // Marks the transaction for commit; without this call, endTransaction rolls it back. A
            // throw from insert skips this line, so a failed insert is never committed.
            searchHistoryDaoImpl.db.setTransactionSuccessful();
            // The status is set before the span is finished, because the finally block finishes it
            // with no status argument. On failure the catch sets INTERNAL_ERROR instead.
            if (iSpan != null) {
                iSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception e2) {
            if (iSpan != null) {
                iSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                iSpan.setThrowable(e2);
            }
            throw e2;
        } finally {
            // Runs on both success and failure: it commits or rolls back the transaction, then
            // closes the span.
            searchHistoryDaoImpl.db.endTransaction();
            if (iSpan != null) {
                iSpan.finish();
            }
        }
        // Insert kinds produce no result, so callers always get null.
        return null;
    }

    /**
     * Kind 14: lists RecentSearchEntity rows. Each row holds an id, brand and model id text, the
     * first brand and model names, and an optional category id.
     */
    private final Object queryRecentSearches() throws Exception {
        SearchHistoryDaoImpl searchHistoryDaoImpl = (SearchHistoryDaoImpl) this.dao;
        ISpan span = Sentry.getSpan();
        ISpan iSpan = null;
        if (span != null) {
            iSpan = span.startChild("db", "com.lorvotro.core.common.data.db.dao.SearchHistoryDao");
        }
        Cursor query = DBUtil.query(searchHistoryDaoImpl.db, (RoomSQLiteQuery) this.argument, false, null);
        List<RecentSearchEntity> arrayList;
        try {
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "brand_ids");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "model_ids");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "first_brand_name");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "first_model_name");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "category_id");
                arrayList = new ArrayList<>(query.getCount());
                while (query.moveToNext()) {
                    String string;
                    long j = query.getLong(columnIndexOrThrow);
                    // Brand and model ids come back as raw text from the column; nothing here
                    // splits or parses them.
                    String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                    if (query.isNull(columnIndexOrThrow3)) {
                        string = null;
                    } else {
                        string = query.getString(columnIndexOrThrow3);
                    }
                    // category_id is boxed only when it is not NULL, so a search without a
                    // category keeps a null Long. For example, NULL gives null and 7 gives Long 7,
                    // where a plain getLong would have turned NULL into 0.
                    arrayList.add(new RecentSearchEntity(j, string2, string, query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6))));
                }
            } catch (Exception e2) {
                if (iSpan != null) {
                    iSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                    iSpan.setThrowable(e2);
                }
                throw e2;
            }
        } catch (Throwable e2) {
            query.close();
            if (iSpan != null) {
                iSpan.finish();
            }
            throw e2;
        }
        query.close();
        if (iSpan != null) {
            iSpan.finish(SpanStatus.OK);
        }
        return arrayList;
    }

    /**
     * Kind 15: maps each row of eighteen columns into a SelectedLocationEntity. The cities and
     * regions text columns are decoded through the DAO's two list converters. Returns an empty
     * list when no row matches.
     */
    private final Object querySelectedLocations() throws Exception {
        SelectedLocationDaoImpl selectedLocationDaoImpl = (SelectedLocationDaoImpl) this.dao;
        ISpan span = Sentry.getSpan();
        ISpan iSpan = null;
        if (span != null) {
            iSpan = span.startChild("db", "com.lorvotro.core.common.data.db.dao.SelectedLocationDao");
        }
        Cursor query = DBUtil.query(selectedLocationDaoImpl.db, (RoomSQLiteQuery) this.argument, false, null);
        List<SelectedLocationEntity> arrayList;
        try {
            try {
                // These locals are declared once, outside the loop, and reassigned for each row.
                // Every branch below assigns each of them before use, so no value carries over
                // from the previous row.
                String string;
                String string2;
                String string3;
                String string4;
                String string5;
                String string6;
                String string7;
                String string8;
                String string9;
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "location_type");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "province_id");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "province_name");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "city_id");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "city_name");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "district_id");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "district_name");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "address_text");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "plaque");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "unit");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "postal_code");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "allowed_to_filter_by_district");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "snapshot_url");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "allowed_to_post_in_district");
                int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "cities");
                int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "regions");
                arrayList = new ArrayList<>(query.getCount());
                while (query.moveToNext()) {
                    // location_type and the province, city and district ids are read as plain
                    // numbers with no null check, so a NULL in any of them becomes 0.
                    int i = query.getInt(columnIndexOrThrow);
                    long j = query.getLong(columnIndexOrThrow2);
                    if (query.isNull(columnIndexOrThrow3)) {
                        string = null;
                    } else {
                        string = query.getString(columnIndexOrThrow3);
                    }
                    long j2 = query.getLong(columnIndexOrThrow4);
                    if (query.isNull(columnIndexOrThrow5)) {
                        string2 = null;
                    } else {
                        string2 = query.getString(columnIndexOrThrow5);
                    }
                    long j3 = query.getLong(columnIndexOrThrow6);
                    if (query.isNull(columnIndexOrThrow7)) {
                        string3 = null;
                    } else {
                        string3 = query.getString(columnIndexOrThrow7);
                    }
                    if (query.isNull(columnIndexOrThrow8)) {
                        string4 = null;
                    } else {
                        string4 = query.getString(columnIndexOrThrow8);
                    }
                    if (query.isNull(columnIndexOrThrow9)) {
                        string5 = null;
                    } else {
                        string5 = query.getString(columnIndexOrThrow9);
                    }
                    if (query.isNull(columnIndexOrThrow10)) {
                        string6 = null;
                    } else {
                        string6 = query.getString(columnIndexOrThrow10);
                    }
                    if (query.isNull(columnIndexOrThrow11)) {
                        string7 = null;
                    } else {
                        string7 = query.getString(columnIndexOrThrow11);
                    }
                    // Latitude and longitude are nullable: isNull chooses between null and the
                    // boxed double, so an unset position stays null instead of 0.0.
                    Double valueOf = query.isNull(columnIndexOrThrow12) ? null : Double.valueOf(query.getDouble(columnIndexOrThrow12));
                    Double valueOf2 = query.isNull(columnIndexOrThrow13) ? null : Double.valueOf(query.getDouble(columnIndexOrThrow13));
                    // Flags are stored as integers, and any non-zero value means true. For
                    // example, 1 gives true, while 0 or NULL gives false.
                    boolean z = query.getInt(columnIndexOrThrow14) != 0;
                    if (query.isNull(columnIndexOrThrow15)) {
                        string8 = null;
                    } else {
                        string8 = query.getString(columnIndexOrThrow15);
                    }
                    boolean z2 = query.getInt(columnIndexOrThrow16) != 0;
                    if (query.isNull(columnIndexOrThrow17)) {
                        string9 = null;
                    } else {
                        string9 = query.getString(columnIndexOrThrow17);
                    }
                    // The cities column is read into string9 first and then decoded. A NULL column
                    // reaches the converter as null.
                    List<CityEntity> fromString = selectedLocationDaoImpl.cityListConverter.fromString(string9);
                    List<Region> fromString2 = selectedLocationDaoImpl.regionListConverter.fromString(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
                    // All eighteen arguments follow the column order exactly. Adding or moving a
                    // column means updating the index list and this call together.
                    arrayList.add(new SelectedLocationEntity(i, j, string, j2, string2, j3, string3, string4, string5, string6, string7, valueOf, valueOf2, z, string8, z2, fromString, fromString2));
                }
            } catch (Exception e2) {
                if (iSpan != null) {
                    iSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                    iSpan.setThrowable(e2);
                }
                throw e2;
            }
        } catch (Throwable e2) {
            query.close();
            if (iSpan != null) {
                iSpan.finish();
            }
            throw e2;
        }
        query.close();
        if (iSpan != null) {
            iSpan.finish(SpanStatus.OK);
        }
        return arrayList;
    }

    /**
     * The return type depends on kind: a list for multi-row reads, one entity or null for
     * single-row reads, and null for inserts. Every branch uses the same span-then-cursor or
     * span-then-transaction pattern as the private helpers above.
     */
    @Override
    public final Object call() throws Exception {
        // kind decides which DAO type dao must hold and which type argument must hold. A wrong
        // pairing only shows up as a ClassCastException at the first cast in the branch. Kinds 2
        // to 15 have their own branch (kinds 0 and 1 are ChuckerInsertCallable's). Every other
        // value, including 16 and negatives, runs the static attribute query.
        switch (this.kind) {
            // Kind 2: reads one AdDetailsCallCountEntity. Unlike kinds 9 and 12, an empty result
            // is treated as an error here, not returned as null.
            case 2: {
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) this.argument;
                ISpan span3 = Sentry.getSpan();
                AdDetailsCallCountEntity adDetailsCallCountEntity = null;
                ISpan iSpan2 = null;
                if (span3 != null) {
                    iSpan2 = span3.startChild("db", "com.lorvotro.core.common.data.db.dao.AdDetailsCallCountDao");
                }
                // The DAO is cast inline in this call, and its database handle lives in the __db
                // field.
                Cursor query2 = DBUtil.query(((AdDetailsCallCountDao_Impl) this.dao).__db, roomSQLiteQuery, false, null);
                try {
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "listingId");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "count");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "isUsed");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "lastTimeMillis");
                        // Only the first row is read. isUsed is an int flag, so any non-zero value
                        // becomes true.
                        if (query2.moveToFirst()) {
                            adDetailsCallCountEntity = new AdDetailsCallCountEntity(query2.getLong(columnIndexOrThrow), query2.getInt(columnIndexOrThrow2), query2.getInt(columnIndexOrThrow3) != 0, query2.getLong(columnIndexOrThrow4));
                        }
                        // The exception message carries the query's SQL text. Because it is thrown
                        // inside the inner try, the span is marked INTERNAL_ERROR and the cursor
                        // is closed before the exception reaches the caller.
                        if (adDetailsCallCountEntity == null) {
                            throw new EmptyResultSetException("Query returned empty result set: " + roomSQLiteQuery.getSql());
                        }
                    } catch (Exception e4) {
                        if (iSpan2 != null) {
                            iSpan2.setStatus(SpanStatus.INTERNAL_ERROR);
                            iSpan2.setThrowable(e4);
                        }
                        throw e4;
                    }
                } catch (Throwable e4) {
                    query2.close();
                    if (iSpan2 != null) {
                        iSpan2.finish();
                    }
                    throw e4;
                }
                query2.close();
                if (iSpan2 != null) {
                    iSpan2.finish(SpanStatus.OK);
                }
                // Cannot be null here, since an empty result has already thrown.
                return adDetailsCallCountEntity;
            }
            // Kind 3: inserts a ChatEntity in a transaction and returns null, with the same commit
            // and span rules as insertRecentSearch.
            case 3: {
                ChatDaoImpl chatDaoImpl = (ChatDaoImpl) this.dao;
                ISpan span4 = Sentry.getSpan();
                ISpan iSpan3 = null;
                if (span4 != null) {
                    iSpan3 = span4.startChild("db", "com.lorvotro.core.common.data.db.dao.ChatDao");
                }
                chatDaoImpl.database.beginTransaction();
                try {
                    chatDaoImpl.insertAdapter.insert((ChatEntity) this.argument);
                    // Skipped when insert throws, so endTransaction in finally rolls the chat row
                    // back.
                    chatDaoImpl.database.setTransactionSuccessful();
                    if (iSpan3 != null) {
                        iSpan3.setStatus(SpanStatus.OK);
                    }
                } catch (Exception e5) {
                    if (iSpan3 != null) {
                        iSpan3.setStatus(SpanStatus.INTERNAL_ERROR);
                        iSpan3.setThrowable(e5);
                    }
                    throw e5;
                } finally {
                    // Always runs, ending the transaction before the span is finished.
                    chatDaoImpl.database.endTransaction();
                    if (iSpan3 != null) {
                        iSpan3.finish();
                    }
                }
                return null;
            }
            // Kind 4: lists ComplaintEntity rows, each an id, a complaint id and a nullable title.
            // Returns an empty list when nothing matches.
            case 4: {
                ComplaintDaoImpl complaintDaoImpl = (ComplaintDaoImpl) this.dao;
                ISpan span5 = Sentry.getSpan();
                ISpan iSpan4 = null;
                if (span5 != null) {
                    iSpan4 = span5.startChild("db", "com.lorvotro.core.common.data.db.dao.ComplaintDao");
                }
                Cursor query2 = DBUtil.query(complaintDaoImpl.__db, (RoomSQLiteQuery) this.argument, false, null);
                List<ComplaintEntity> arrayList;
                try {
                    try {
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "complaint_id");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "title");
                        arrayList = new ArrayList<>(query2.getCount());
                        while (query2.moveToNext()) {
                            // Both ids are read without null checks, so NULL values become 0.
                            long j = query2.getLong(columnIndexOrThrow5);
                            long j2 = query2.getLong(columnIndexOrThrow6);
                            arrayList.add(new ComplaintEntity(j, j2, query2.isNull(columnIndexOrThrow7) ? null : query2.getString(columnIndexOrThrow7)));
                        }
                    } catch (Exception e6) {
                        if (iSpan4 != null) {
                            iSpan4.setStatus(SpanStatus.INTERNAL_ERROR);
                            iSpan4.setThrowable(e6);
                        }
                        throw e6;
                    }
                } catch (Throwable e6) {
                    query2.close();
                    if (iSpan4 != null) {
                        iSpan4.finish();
                    }
                    throw e6;
                }
                query2.close();
                if (iSpan4 != null) {
                    iSpan4.finish(SpanStatus.OK);
                }
                return arrayList;
            }
            // Kind 5: inserts a FavoriteEntity through the DAO's insert adapter in a transaction
            // and returns null.
            case 5: {
                FavoriteAdDaoImpl favoriteAdDaoImpl = (FavoriteAdDaoImpl) this.dao;
                ISpan span6 = Sentry.getSpan();
                ISpan iSpan5 = null;
                if (span6 != null) {
                    iSpan5 = span6.startChild("db", "com.lorvotro.core.common.data.db.dao.FavoriteAdDao");
                }
                favoriteAdDaoImpl.db.beginTransaction();
                try {
                    favoriteAdDaoImpl.insertAdapter.insert((FavoriteEntity) this.argument);
                    // Commit marker, reached only when the insert did not throw.
                    favoriteAdDaoImpl.db.setTransactionSuccessful();
                    if (iSpan5 != null) {
                        iSpan5.setStatus(SpanStatus.OK);
                    }
                } catch (Exception e7) {
                    if (iSpan5 != null) {
                        iSpan5.setStatus(SpanStatus.INTERNAL_ERROR);
                        iSpan5.setThrowable(e7);
                    }
                    throw e7;
                } finally {
                    // Ends the transaction on every path: it commits if the marker was set and
                    // rolls back otherwise.
                    favoriteAdDaoImpl.db.endTransaction();
                    if (iSpan5 != null) {
                        iSpan5.finish();
                    }
                }
                return null;
            }
            // Kind 6: lists FeedbackEntity rows of an id and a nullable title. Returns an empty
            // list for no rows.
            case 6: {
                FeedbackDaoImpl feedbackDaoImpl = (FeedbackDaoImpl) this.dao;
                ISpan span7 = Sentry.getSpan();
                ISpan iSpan6 = null;
                if (span7 != null) {
                    iSpan6 = span7.startChild("db", "com.lorvotro.core.common.data.db.dao.FeedbackDao");
                }
                Cursor query2 = DBUtil.query(feedbackDaoImpl.db, (RoomSQLiteQuery) this.argument, false, null);
                List<FeedbackEntity> arrayList;
                try {
                    try {
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "title");
                        arrayList = new ArrayList<>(query2.getCount());
                        while (query2.moveToNext()) {
                            arrayList.add(new FeedbackEntity(query2.getLong(columnIndexOrThrow8), query2.isNull(columnIndexOrThrow9) ? null : query2.getString(columnIndexOrThrow9)));
                        }
                    } catch (Exception e8) {
                        if (iSpan6 != null) {
                            iSpan6.setStatus(SpanStatus.INTERNAL_ERROR);
                            iSpan6.setThrowable(e8);
                        }
                        throw e8;
                    }
                } catch (Throwable e8) {
                    query2.close();
                    if (iSpan6 != null) {
                        iSpan6.finish();
                    }
                    throw e8;
                }
                query2.close();
                if (iSpan6 != null) {
                    iSpan6.finish(SpanStatus.OK);
                }
                return arrayList;
            }
            // Kind 7: lists FormGroupEntity rows with id, nullable name and description, and an
            // integer sort order.
            case 7: {
                FormGroupDaoImpl formGroupDaoImpl = (FormGroupDaoImpl) this.dao;
                ISpan span8 = Sentry.getSpan();
                ISpan iSpan7 = null;
                if (span8 != null) {
                    iSpan7 = span8.startChild("db", "com.lorvotro.core.common.data.db.dao.FormGroupDao");
                }
                Cursor query2 = DBUtil.query(formGroupDaoImpl.db, (RoomSQLiteQuery) this.argument, false, null);
                List<FormGroupEntity> arrayList;
                try {
                    try {
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "name");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "description");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "sort_order");
                        arrayList = new ArrayList<>(query2.getCount());
                        while (query2.moveToNext()) {
                            long j3 = query2.getLong(columnIndexOrThrow10);
                            String string = query2.isNull(columnIndexOrThrow11) ? null : query2.getString(columnIndexOrThrow11);
                            String string2 = query2.isNull(columnIndexOrThrow12) ? null : query2.getString(columnIndexOrThrow12);
                            // sort_order is read with getInt and no null check, so a NULL order
                            // becomes 0.
                            arrayList.add(new FormGroupEntity(j3, string, string2, query2.getInt(columnIndexOrThrow13)));
                        }
                    } catch (Exception e9) {
                        if (iSpan7 != null) {
                            iSpan7.setStatus(SpanStatus.INTERNAL_ERROR);
                            iSpan7.setThrowable(e9);
                        }
                        throw e9;
                    }
                } catch (Throwable e9) {
                    query2.close();
                    if (iSpan7 != null) {
                        iSpan7.finish();
                    }
                    throw e9;
                }
                query2.close();
                if (iSpan7 != null) {
                    iSpan7.finish(SpanStatus.OK);
                }
                return arrayList;
            }
            // Kinds 8, 9, 10, 12, 13, 14 and 15 run in the private helpers above, which repeat the
            // same cursor or transaction handling and the same span handling.
            case 8:
                return queryHomes();
            case 9:
                return queryOwnCity();
            case 10:
                return queryPlaceHolders();
            // Kind 11: inserts a PostAdDraftEntity in a transaction and returns null. Kind 12 is
            // the branch that reads such a draft back.
            case 11: {
                PostAdDraftDaoImpl postAdDraftDaoImpl = (PostAdDraftDaoImpl) this.dao;
                ISpan span9 = Sentry.getSpan();
                ISpan iSpan8 = null;
                if (span9 != null) {
                    iSpan8 = span9.startChild("db", "com.lorvotro.core.common.data.db.dao.PostAdDraftDao");
                }
                postAdDraftDaoImpl.database.beginTransaction();
                try {
                    postAdDraftDaoImpl.insertAdapter.insert((PostAdDraftEntity) this.argument);
                    // Reached only after a successful insert, so a throwing insert leaves the
                    // draft uncommitted.
                    postAdDraftDaoImpl.database.setTransactionSuccessful();
                    if (iSpan8 != null) {
                        iSpan8.setStatus(SpanStatus.OK);
                    }
                } catch (Exception e10) {
                    if (iSpan8 != null) {
                        iSpan8.setStatus(SpanStatus.INTERNAL_ERROR);
                        iSpan8.setThrowable(e10);
                    }
                    throw e10;
                } finally {
                    postAdDraftDaoImpl.database.endTransaction();
                    if (iSpan8 != null) {
                        iSpan8.finish();
                    }
                }
                return null;
            }
            case 12:
                return queryPostAdDraft();
            case 13:
                return insertRecentSearch();
            case 14:
                return queryRecentSearches();
            case 15:
                return querySelectedLocations();
            // dao must be a StaticAttributeDaoImpl and argument a RoomSQLiteQuery for any kind
            // that reaches this branch, or the casts throw ClassCastException.
            default: {
                StaticAttributeDaoImpl staticAttributeDaoImpl = (StaticAttributeDaoImpl) this.dao;
                ISpan span10 = Sentry.getSpan();
                ISpan iSpan9 = null;
                if (span10 != null) {
                    iSpan9 = span10.startChild("db", "com.lorvotro.core.common.data.db.dao.StaticAttributeDao");
                }
                // Same cursor contract as the other read kinds: the cursor is closed on both the
                // success and the failure path.
                Cursor query3 = DBUtil.query(staticAttributeDaoImpl.__db, (RoomSQLiteQuery) this.argument, false, null);
                List<StaticAttributeEntity> arrayList;
                try {
                    try {
                        // All eighteen column indexes are resolved once before the loop. A missing
                        // column aborts the whole query through the error path, before any row is
                        // read.
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query3, "id");
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query3, "title");
                        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query3, "order");
                        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query3, "index");
                        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query3, "is_required");
                        int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query3, "attribute_type");
                        int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query3, "localytics_key");
                        int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query3, "analytics_key");
                        int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query3, "group_name");
                        int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query3, "component_type");
                        int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query3, "is_last");
                        int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query3, "form_group_id");
                        int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query3, "form_group_order");
                        int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query3, "validations");
                        int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query3, "place_holder");
                        int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query3, "depended_attribute");
                        int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query3, "attribute_badge_title");
                        int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query3, "attribute_badge_color");
                        arrayList = new ArrayList<>(query3.getCount());
                        while (query3.moveToNext()) {
                            String string;
                            String string5;
                            String string6;
                            String string7;
                            // id is a plain long, and title is nullable text.
                            long j4 = query3.getLong(columnIndexOrThrow14);
                            String string3 = query3.isNull(columnIndexOrThrow15) ? null : query3.getString(columnIndexOrThrow15);
                            int i2 = query3.getInt(columnIndexOrThrow16);
                            int i3 = query3.getInt(columnIndexOrThrow17);
                            // is_required and is_last are integer flags, where any non-zero value
                            // means true.
                            boolean z = query3.getInt(columnIndexOrThrow18) != 0;
                            int i4 = query3.getInt(columnIndexOrThrow19);
                            String string4 = query3.isNull(columnIndexOrThrow20) ? null : query3.getString(columnIndexOrThrow20);
                            if (query3.isNull(columnIndexOrThrow21)) {
                                string = null;
                            } else {
                                string = query3.getString(columnIndexOrThrow21);
                            }
                            if (query3.isNull(columnIndexOrThrow22)) {
                                string5 = null;
                            } else {
                                string5 = query3.getString(columnIndexOrThrow22);
                            }
                            int i5 = query3.getInt(columnIndexOrThrow23);
                            boolean z2 = query3.getInt(columnIndexOrThrow24) != 0;
                            // form_group_id and form_group_order are read as plain numbers, so
                            // NULL gives 0.
                            long j5 = query3.getLong(columnIndexOrThrow25);
                            int i6 = query3.getInt(columnIndexOrThrow26);
                            if (query3.isNull(columnIndexOrThrow27)) {
                                string6 = null;
                            } else {
                                string6 = query3.getString(columnIndexOrThrow27);
                            }
                            if (query3.isNull(columnIndexOrThrow28)) {
                                string7 = null;
                            } else {
                                string7 = query3.getString(columnIndexOrThrow28);
                            }
                            // depended_attribute is read as a plain long, so a NULL value becomes
                            // 0 instead of null.
                            long j6 = query3.getLong(columnIndexOrThrow29);
                            // The badge is only built when at least one of its columns is set
                            TitleColor titleColor;
                            if (query3.isNull(columnIndexOrThrow30) && query3.isNull(columnIndexOrThrow31)) {
                                titleColor = null;
                            } else {
                                String string8;
                                if (query3.isNull(columnIndexOrThrow30)) {
                                    string8 = null;
                                } else {
                                    string8 = query3.getString(columnIndexOrThrow30);
                                }
                                String string9;
                                if (query3.isNull(columnIndexOrThrow31)) {
                                    string9 = null;
                                } else {
                                    string9 = query3.getString(columnIndexOrThrow31);
                                }
                                // For example, a set badge title with a NULL color gives
                                // TitleColor(title, null). Both columns NULL gives no TitleColor
                                // at all.
                                titleColor = new TitleColor(string8, string9);
                            }
                            // Constructor order differs from read order: titleColor is the seventh
                            // argument, ahead of localytics_key, even though its columns are read
                            // last. Changes here must follow the constructor, not the column list.
                            arrayList.add(new StaticAttributeEntity(j4, string3, i2, i3, z, i4, titleColor, string4, string, string5, i5, z2, j5, i6, string6, string7, j6));
                        }
                    } catch (Exception e11) {
                        if (iSpan9 != null) {
                            iSpan9.setStatus(SpanStatus.INTERNAL_ERROR);
                            iSpan9.setThrowable(e11);
                        }
                        throw e11;
                    }
                } catch (Throwable e11) {
                    query3.close();
                    if (iSpan9 != null) {
                        iSpan9.finish();
                    }
                    throw e11;
                }
                query3.close();
                if (iSpan9 != null) {
                    iSpan9.finish(SpanStatus.OK);
                }
                return arrayList;
            }
        }
    }

    // Releases the query statement held by the reading kinds.
    @Override
    public void finalize() throws Throwable {
        // Each listed kind casts argument to RoomSQLiteQuery and releases it back to Room's
        // statement pool. Kinds 3, 5, 11 and 13 hold an entity rather than a query, so they fall
        // to default and release nothing. Because release happens only here, a query stays held
        // until the garbage collector finalizes this object, not when call() returns.
        switch (this.kind) {
            case 2:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 4:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 6:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 7:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 8:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 9:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 10:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 12:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 14:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 15:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            // Kind 16 reaches the default branch of call(), the static attribute query, so its
            // query is released here too.
            case 16:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                // Only kinds outside the listed cases reach Object.finalize, for example 3 or 13.
                // The release branches return without calling it.
                super.finalize();
                return;
        }
    }
}
