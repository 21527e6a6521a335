/*
 * Keeps a selected location per location type through Room for the SelectedLocationDao interface,
 * and traces each blocking call in a Sentry child span. Writes run inside a transaction. insert
 * passes the entity to the insertion adapter. removeAll binds a location type into the shared
 * delete statement and returns the number of deleted rows. deleteAndInsert wraps the interface's
 * default implementation so everything it writes commits or rolls back together. Reads look a row
 * up by location_type with LIMIT 1: the blocking read maps every column to a
 * SelectedLocationEntity and decodes the cities and regions text through the two list converters,
 * while select lets RxRoom re-run a RoomDaoCallable on each change to selected_location.
 */
package app.db.dao2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.dao.RoomDaoCallable;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.converter.CityListConverter;
import com.lorvotro.core.common.data.db.converter.RegionListConverter;
import com.lorvotro.core.common.data.db.dao.SelectedLocationDao;
import com.lorvotro.core.common.data.db.entity.CityEntity;
import com.lorvotro.core.common.data.db.entity.SelectedLocationEntity;
import com.lorvotro.core.common.data.dto.Region;

import io.reactivex.Flowable;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.List;

/**
 * The two converters belong to each instance and are used by the blocking read to turn stored text
 * into lists.
 */
public final class SelectedLocationDaoImpl implements SelectedLocationDao {
    public final CityListConverter cityListConverter;
    public final LorvotroDatabase_Impl db;
    /**
     * Built from the DAO itself and the database; insert hands it the entity.
     */
    public final DbEntityInsertionAdapter insertionAdapter;
    public final MultiTableDeleteStatement removeAllStatement;
    public final RegionListConverter regionListConverter;

    public SelectedLocationDaoImpl(LorvotroDatabase_Impl lorvotroDatabase_Impl) {
        // The converters are assigned before the insertion adapter is built with this, so they are
        // already set if that adapter reads them from the DAO.
        CityListConverter converter = new CityListConverter();
        this.cityListConverter = converter;
        this.regionListConverter = new RegionListConverter();
        this.db = lorvotroDatabase_Impl;
        this.insertionAdapter = new DbEntityInsertionAdapter(this, lorvotroDatabase_Impl, 3);
        // removeAll fills this statement's first bind slot with the location type on every call.
        this.removeAllStatement = new MultiTableDeleteStatement(lorvotroDatabase_Impl, 13);
    }

    @Override
    public final void deleteAndInsert(SelectedLocationEntity selectedLocationEntity, Integer locationType, boolean z) {
        ISpan startChild;
        // A child span is started only when Sentry has an active span, and every later status and
        // finish call is guarded against null.
        ISpan span = Sentry.getSpan();
        if (span != null) {
            startChild = span.startChild("db", "com.lorvotro.core.common.data.db.dao.SelectedLocationDao");
        } else {
            startChild = null;
        }
        LorvotroDatabase_Impl lorvotroDatabase_Impl = this.db;
        // One transaction covers the whole default implementation; if it throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back everything it wrote.
        lorvotroDatabase_Impl.beginTransaction();
        try {
            // the actual delete and insert run in the shared implementation, inside this transaction
            SelectedLocationDao.super.deleteAndInsert(selectedLocationEntity, locationType, z);
            lorvotroDatabase_Impl.setTransactionSuccessful();
            if (startChild != null) {
                startChild.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (startChild != null) {
                startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                startChild.setThrowable(e);
            }
            throw e;
        } finally {
            // The span finishes after the transaction ends, whichever way it ended.
            lorvotroDatabase_Impl.endTransaction();
            if (startChild != null) {
                startChild.finish();
            }
        }
    }

    @Override
    public final void insert(SelectedLocationEntity selectedLocationEntity) {
        ISpan startChild;
        ISpan span = Sentry.getSpan();
        if (span != null) {
            startChild = span.startChild("db", "com.lorvotro.core.common.data.db.dao.SelectedLocationDao");
        } else {
            startChild = null;
        }
        LorvotroDatabase_Impl lorvotroDatabase_Impl = this.db;
        lorvotroDatabase_Impl.assertNotSuspendingTransaction();
        lorvotroDatabase_Impl.beginTransaction();
        try {
            // The write commits only if the adapter returns normally; an exception skips the
            // success mark and rolls it back.
            this.insertionAdapter.insert(selectedLocationEntity);
            lorvotroDatabase_Impl.setTransactionSuccessful();
            if (startChild != null) {
                startChild.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (startChild != null) {
                startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                startChild.setThrowable(e);
            }
            throw e;
        } finally {
            lorvotroDatabase_Impl.endTransaction();
            if (startChild != null) {
                startChild.finish();
            }
        }
    }

    @Override
    public final int removeAll(Integer locationType) {
        ISpan startChild;
        ISpan span = Sentry.getSpan();
        if (span != null) {
            startChild = span.startChild("db", "com.lorvotro.core.common.data.db.dao.SelectedLocationDao");
        } else {
            startChild = null;
        }
        LorvotroDatabase_Impl lorvotroDatabase_Impl = this.db;
        // Room rejects this blocking call when the current thread is running a suspending
        // transaction.
        lorvotroDatabase_Impl.assertNotSuspendingTransaction();
        MultiTableDeleteStatement multiTableDeleteStatement = this.removeAllStatement;
        SupportSQLiteStatement acquire = multiTableDeleteStatement.acquire();
        // A null type is bound as SQL NULL instead of a number, and an Integer is widened to long
        // for the bind.
        if (locationType == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, (long) locationType.intValue());
        }
        lorvotroDatabase_Impl.beginTransaction();
        int executeUpdateDelete;
        try {
            // executeUpdateDelete gives the number of rows the statement changed, for example 0
            // when no row matched; that value is returned only after the finally block has ended
            // the transaction and released the statement.
            executeUpdateDelete = acquire.executeUpdateDelete();
            lorvotroDatabase_Impl.setTransactionSuccessful();
            if (startChild != null) {
                startChild.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (startChild != null) {
                startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                startChild.setThrowable(e);
            }
            throw e;
        } finally {
            // The nested finally returns the statement to its owner even if endTransaction throws.
            try {
                lorvotroDatabase_Impl.endTransaction();
            } finally {
                multiTableDeleteStatement.release(acquire);
            }
            if (startChild != null) {
                startChild.finish();
            }
        }
        return executeUpdateDelete;
    }

    @Override
    public final Flowable select(Integer locationType) {
        // LIMIT 1 returns at most one row per type. A null type binds NULL, and location_type=NULL
        // is never true, so such a query matches nothing.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM selected_location where location_type=? LIMIT 1", 1);
        if (locationType == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, (long) locationType.intValue());
        }
        // RxRoom re-runs the RoomDaoCallable with this bound query whenever selected_location is
        // invalidated; false means there is no transaction around each run.
        return RxRoom.createFlowable(this.db, false, new String[]{"selected_location"}, new RoomDaoCallable(15, this, acquire));
    }

    /**
     * Blocking counterpart of select: it uses the same query and binding, but runs immediately and
     * returns the entity or null.
     */
    @Override
    public final SelectedLocationEntity selectByTypeSync(Integer locationType) {
        ISpan startChild;
        ISpan span = Sentry.getSpan();
        if (span != null) {
            startChild = span.startChild("db", "com.lorvotro.core.common.data.db.dao.SelectedLocationDao");
        } else {
            startChild = null;
        }
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM selected_location where location_type=? LIMIT 1", 1);
        if (locationType == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, (long) locationType.intValue());
        }
        LorvotroDatabase_Impl lorvotroDatabase_Impl = this.db;
        lorvotroDatabase_Impl.assertNotSuspendingTransaction();
        // Executes immediately on the caller's thread, without copying the cursor and without a
        // cancellation signal.
        Cursor cursor = DBUtil.query(lorvotroDatabase_Impl, acquire, false, null);
        SelectedLocationEntity selectedLocationEntity;
        try {
            try {
                // All eighteen columns are looked up by name before any value is read; a missing
                // column throws, and the catch below records it on the span.
                int locationTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_type");
                int provinceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "province_id");
                int provinceNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "province_name");
                int cityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city_id");
                int cityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city_name");
                int districtIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "district_id");
                int districtNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "district_name");
                int addressTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_text");
                int plaqueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plaque");
                int unitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
                int postalCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postal_code");
                int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                int allowedToFilterByDistrictIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allowed_to_filter_by_district");
                int snapshotUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "snapshot_url");
                int allowedToPostInDistrictIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allowed_to_post_in_district");
                int citiesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cities");
                int regionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regions");
                // Only the first row is mapped; with no row the method returns null.
                if (cursor.moveToFirst()) {
                    int type = cursor.getInt(locationTypeIndex);
                    long provinceId = cursor.getLong(provinceIdIndex);
                    String provinceName = cursor.isNull(provinceNameIndex) ? null : cursor.getString(provinceNameIndex);
                    long cityId = cursor.getLong(cityIdIndex);
                    String cityName = cursor.isNull(cityNameIndex) ? null : cursor.getString(cityNameIndex);
                    long districtId = cursor.getLong(districtIdIndex);
                    String districtName = cursor.isNull(districtNameIndex) ? null : cursor.getString(districtNameIndex);
                    String addressText = cursor.isNull(addressTextIndex) ? null : cursor.getString(addressTextIndex);
                    String plaque = cursor.isNull(plaqueIndex) ? null : cursor.getString(plaqueIndex);
                    String unit = cursor.isNull(unitIndex) ? null : cursor.getString(unitIndex);
                    String postalCode = cursor.isNull(postalCodeIndex) ? null : cursor.getString(postalCodeIndex);
                    // Coordinates are boxed, so a NULL column stays null instead of becoming 0.0.
                    Double latitude = cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex));
                    Double longitude = cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex));
                    // Flag columns are integers in which any nonzero value reads as true.
                    boolean allowedToFilterByDistrict = cursor.getInt(allowedToFilterByDistrictIndex) != 0;
                    String snapshotUrl = cursor.isNull(snapshotUrlIndex) ? null : cursor.getString(snapshotUrlIndex);
                    boolean allowedToPostInDistrict = cursor.getInt(allowedToPostInDistrictIndex) != 0;
                    // The cities text, or null when the column is NULL, goes straight to the
                    // converter, and CityListConverter.fromString decides the resulting list.
                    String citiesJson = cursor.isNull(citiesIndex) ? null : cursor.getString(citiesIndex);
                    List<CityEntity> cities = this.cityListConverter.fromString(citiesJson);
                    String regionsJson = cursor.isNull(regionsIndex) ? null : cursor.getString(regionsIndex);
                    List<Region> regions = this.regionListConverter.fromString(regionsJson);
                    // Arguments follow the order of the columns read above; swapping two of the
                    // same type, such as two ids or two names, would compile and silently mix up
                    // fields.
                    selectedLocationEntity = new SelectedLocationEntity(type, provinceId, provinceName, cityId, cityName,
                            districtId, districtName, addressText, plaque, unit, postalCode, latitude, longitude,
                            allowedToFilterByDistrict, snapshotUrl, allowedToPostInDistrict, cities, regions);
                } else {
                    selectedLocationEntity = null;
                }
            } catch (Exception e) {
                if (startChild != null) {
                    startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                    startChild.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable t) {
            // On failure the cursor is closed, the span is finished keeping any error status set
            // above, the query is returned to the pool, and the throwable is rethrown.
            cursor.close();
            if (startChild != null) {
                startChild.finish();
            }
            acquire.release();
            throw t;
        }
        // The success path mirrors that cleanup and finishes the span with OK.
        cursor.close();
        if (startChild != null) {
            startChild.finish(SpanStatus.OK);
        }
        acquire.release();
        return selectedLocationEntity;
    }
}
