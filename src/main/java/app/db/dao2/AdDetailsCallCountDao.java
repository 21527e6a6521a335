/*
 * Declares the Room queries for a per-listing call counter table: inserting a row, reading one by
 * listing id, bumping its count with a timestamp, setting its used flag, and deleting rows that
 * have expired.
 */
package app.db.dao2;

import androidx.room.Insert;
import androidx.room.Query;

import com.lorvotro.core.common.data.db.entity.AdDetailsCallCountEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

public abstract class AdDetailsCallCountDao {
    /**
     * Room conflict strategy 1 is REPLACE, so a row with an existing key overwrites the stored
     * one.
     */
    @Insert(onConflict = 1)
    public abstract Completable insert(AdDetailsCallCountEntity callCountEntity);

    /**
     * Strategy 5 is IGNORE, so an insert that collides with an existing key is dropped and the
     * stored row and its count stay as they were.
     */
    @Insert(onConflict = 5)
    public abstract Completable insertOrIgnore(AdDetailsCallCountEntity callCountEntity);

    @Query("SELECT * FROM ad_details_call_count WHERE listingId=:listingId;")
    public abstract Single<AdDetailsCallCountEntity> getAdDetailsCallCountEntity(long listingId);

    @Query("SELECT * FROM ad_details_call_count WHERE listingId=:listingId;")
    public abstract AdDetailsCallCountEntity getAdDetailsCallCountEntitySync(long listingId);

    @Query("UPDATE ad_details_call_count SET count = count+1, lastTimeMillis = :currentTime WHERE listingId=:listingId;")
    public abstract Completable increase(long listingId, long currentTime);

    @Query("UPDATE ad_details_call_count SET isUsed = :isUsed WHERE listingId=:listingId;")
    public abstract Completable setUsed(long listingId, boolean isUsed);

    /**
     * A row expires once its last update plus the lifetime is reached: lastTimeMillis 1000 with
     * lifeDaysMillis 500 is deleted at currentTimeMillis 1500 but kept at 1499.
     */
    @Query("DELETE FROM ad_details_call_count WHERE lastTimeMillis+:lifeDaysMillis <= :currentTimeMillis;")
    public abstract void removeExpires(long lifeDaysMillis, long currentTimeMillis);
}
