/*
 * Runs a prepared Room query against the app database and turns each result row into an
 * AdSerpEntity, as either the full list or just the first row, depending on the kind passed in.
 * call() chooses the path, and each path reads the columns by name, builds the entities and
 * returns them. Both paths wrap the read in a child of the current Sentry span: it is marked as an
 * error on exceptions and finished with OK on success. The same query object is held for this
 * callable's lifetime and is handed back to Room in finalize().
 */
package app.db.dao2;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.entity.AdBadge;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.entity.AdSerpEntity;
import com.lorvotro.core.common.data.network.response.AdShopConsultant;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Holds the DAO, the query and a mode switch, so one class serves both the list query and the
 * single-row query; the work runs when call() is invoked, typically on a background executor.
 */
public final class AdSerpQueryCallable implements Callable {
    // 0 reads every row of the query, any other value reads only the first row
    public final int queryKind;
    /**
     * Source of the database handle passed to DBUtil.query and of the converter that parses the
     * shop_consultant column.
     */
    public final AdSerpDaoImpl daoImpl;
    /**
     * Already bound with its arguments by the caller; read on each call() and released only in
     * finalize(), so it stays in use as long as this object is reachable.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores the three arguments without checking them; a null query or DAO would only fail later,
     * inside call() or finalize().
     */
    public AdSerpQueryCallable(AdSerpDaoImpl adSerpDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int queryKind) {
        this.queryKind = queryKind;
        this.daoImpl = adSerpDaoImpl;
        this.query = roomSQLiteQuery;
    }

    /**
     * Both branches of the switch pick the same query, so every kind releases the held query when
     * the garbage collector finalizes this callable.
     */
    @Override
    public final void finalize() {
        RoomSQLiteQuery roomSQLiteQuery;
        switch (this.queryKind) {
            case 0:
                roomSQLiteQuery = this.query;
                break;
            default:
                roomSQLiteQuery = this.query;
                break;
        }
        // RoomSQLiteQuery.release returns the statement to Room's shared pool, so the query must
        // not be reused once this object has been collected.
        roomSQLiteQuery.release();
    }

    /**
     * Returns a List of AdSerpEntity for kind 0, and a single AdSerpEntity for any other kind;
     * callers cast the Object result to match the kind they passed.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.queryKind) {
            case 0:
                return queryAdSerpList();
            default: {
                // The child span is created only when a Sentry transaction is active on this
                // thread; otherwise childSpan stays null and every later span call is skipped.
                ISpan span = Sentry.getSpan();
                ISpan childSpan = null;
                if (span != null) {
                    childSpan = span.startChild("db", "com.lorvotro.core.common.data.db.dao.AdSerpDao");
                }
                LorvotroDatabase_Impl database = this.daoImpl.database;
                // The false flag asks DBUtil for the cursor as-is rather than a copied one, and
                // null means the query cannot be cancelled.
                Cursor cursor = DBUtil.query(database, this.query, false, null);
                AdSerpEntity entity;
                // The inner catch marks the span as failed, and the outer catch closes the cursor
                // and finishes the span; together they make sure any error, including the
                // empty-result one below, still releases the cursor.
                try {
                    try {
                        // Columns are looked up by name, not by position, so the query may select
                        // them in any order; a missing column throws here, before any row is read,
                        // and the span is marked INTERNAL_ERROR.
                        int adIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ad_id");
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
                        int priceStringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price_string");
                        int sortInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sort_info");
                        int contactInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_info");
                        // The local keeps the name dranoLinIcon even though it reads the
                        // secure_purchase_icon column; it is passed to the entity constructor in
                        // the same position in both paths.
                        int dranoLinIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secure_purchase_icon");
                        int priceTagLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price_tag_label");
                        int priceTagIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price_tag_icon");
                        int priceTagColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price_tag_color");
                        int certificateTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "certificate_text");
                        int certificateIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "certificate_icon");
                        int thumbImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_image_url");
                        int isBumpedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_bumped");
                        int separatorMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "separator_message");
                        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int shopLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shop_logo");
                        int shopConsultantIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shop_consultant");
                        int isSpecialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_special");
                        int isSpecialInHomeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_special_in_home");
                        int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                        int isDeliverableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_deliverable");
                        int titleIconsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title_icons");
                        int imagesCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "images_count");
                        int videoThumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_thumbnail");
                        int srcVideoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "src_video");
                        int badgeIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badge_icon");
                        int badgeTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badge_title");
                        int badgeColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badge_color");
                        int badgeBackgroundColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badge_background_color");
                        // Only the first row is read; if the query matches several rows, the rest
                        // are ignored.
                        if (cursor.moveToFirst()) {
                            // Numeric columns are read without an isNull check, unlike the text
                            // columns, so a NULL here becomes whatever the cursor returns for a
                            // NULL long or int.
                            long adId = cursor.getLong(adIdIndex);
                            long id = cursor.getLong(idIndex);
                            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                            String location = cursor.isNull(locationIndex) ? null : cursor.getString(locationIndex);
                            String priceString = cursor.isNull(priceStringIndex) ? null : cursor.getString(priceStringIndex);
                            String sortInfo = cursor.isNull(sortInfoIndex) ? null : cursor.getString(sortInfoIndex);
                            String contactInfo = cursor.isNull(contactInfoIndex) ? null : cursor.getString(contactInfoIndex);
                            String dranoLinIcon = cursor.isNull(dranoLinIconIndex) ? null : cursor.getString(dranoLinIconIndex);
                            String priceTagLabel = cursor.isNull(priceTagLabelIndex) ? null : cursor.getString(priceTagLabelIndex);
                            String priceTagIcon = cursor.isNull(priceTagIconIndex) ? null : cursor.getString(priceTagIconIndex);
                            String priceTagColor = cursor.isNull(priceTagColorIndex) ? null : cursor.getString(priceTagColorIndex);
                            String certificateText = cursor.isNull(certificateTextIndex) ? null : cursor.getString(certificateTextIndex);
                            String certificateIcon = cursor.isNull(certificateIconIndex) ? null : cursor.getString(certificateIconIndex);
                            String thumbImageUrl = cursor.isNull(thumbImageUrlIndex) ? null : cursor.getString(thumbImageUrlIndex);
                            // Any non-zero stored value counts as true, so 1 and 2 both give
                            // isBumped = true, and only 0 gives false.
                            boolean isBumped = cursor.getInt(isBumpedIndex) != 0;
                            String separatorMessage = cursor.isNull(separatorMessageIndex) ? null : cursor.getString(separatorMessageIndex);
                            String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                            String shopLogo = cursor.isNull(shopLogoIndex) ? null : cursor.getString(shopLogoIndex);
                            String shopConsultantJson = cursor.isNull(shopConsultantIndex) ? null : cursor.getString(shopConsultantIndex);
                            // The stored JSON text, or null, is handed to the DAO's converter,
                            // which produces the AdShopConsultant placed on the entity.
                            AdShopConsultant shopConsultant = this.daoImpl.converter.fromJson(shopConsultantJson);
                            // Unlike is_bumped and is_deliverable, these two flags stay raw ints
                            // and are not turned into booleans.
                            int isSpecial = cursor.getInt(isSpecialIndex);
                            int isSpecialInHome = cursor.getInt(isSpecialInHomeIndex);
                            String tags = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                            boolean isDeliverable = cursor.getInt(isDeliverableIndex) != 0;
                            String titleIcons = cursor.isNull(titleIconsIndex) ? null : cursor.getString(titleIconsIndex);
                            int imagesCount = cursor.getInt(imagesCountIndex);
                            String videoThumbnail = cursor.isNull(videoThumbnailIndex) ? null : cursor.getString(videoThumbnailIndex);
                            String srcVideo = cursor.isNull(srcVideoIndex) ? null : cursor.getString(srcVideoIndex);
                            AdBadge adBadge;
                            // the badge is only built when at least one of its columns has a value
                            if (cursor.isNull(badgeIconIndex) && cursor.isNull(badgeTitleIndex)
                                    && cursor.isNull(badgeColorIndex) && cursor.isNull(badgeBackgroundColorIndex)) {
                                // Example: if only badge_title holds a value, the else branch
                                // builds an AdBadge with that title and three null fields; if all
                                // four badge columns are NULL, the entity gets no badge at all.
                                adBadge = null;
                            } else {
                                String badgeIcon = cursor.isNull(badgeIconIndex) ? null : cursor.getString(badgeIconIndex);
                                String badgeTitle = cursor.isNull(badgeTitleIndex) ? null : cursor.getString(badgeTitleIndex);
                                String badgeColor = cursor.isNull(badgeColorIndex) ? null : cursor.getString(badgeColorIndex);
                                String badgeBackgroundColor = cursor.isNull(badgeBackgroundColorIndex) ? null : cursor.getString(badgeBackgroundColorIndex);
                                adBadge = new AdBadge(badgeIcon, badgeTitle, badgeColor, badgeBackgroundColor);
                            }
                            // The argument order must match the AdSerpEntity constructor exactly;
                            // the badge goes ninth, after dranoLinIcon, not in its column order.
                            entity = new AdSerpEntity(adId, id, title, location, priceString, sortInfo, contactInfo, dranoLinIcon, adBadge, priceTagLabel, priceTagIcon, priceTagColor, certificateText, certificateIcon, thumbImageUrl, isBumped, separatorMessage, type, shopLogo, shopConsultant, isSpecial, isSpecialInHome, tags, isDeliverable, titleIcons, imagesCount, videoThumbnail, srcVideo);
                        } else {
                            entity = null;
                        }
                        // An empty result is an error for the single-row kind: the exception
                        // carries the SQL text, goes through the inner catch and leaves the span
                        // marked INTERNAL_ERROR.
                        if (entity == null) {
                            throw new EmptyResultSetException("Query returned empty result set: " + this.query.getSql());
                        }
                    } catch (Exception e) {
                        // Records the failure on the span but lets the outer catch finish it, so
                        // the status set here is the one Sentry keeps.
                        if (childSpan != null) {
                            childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                            childSpan.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable th) {
                    // Closing before rethrowing keeps the cursor from leaking when column lookup,
                    // conversion or the empty-result check fails.
                    cursor.close();
                    if (childSpan != null) {
                        // Finished without a status, so an Error that skipped the inner catch
                        // leaves the span with no failure status set.
                        childSpan.finish();
                    }
                    throw th;
                }
                // This success path is reached only when no exception was thrown, so the cursor is
                // closed exactly once across both paths.
                cursor.close();
                if (childSpan != null) {
                    childSpan.finish(SpanStatus.OK);
                }
                return entity;
            }
        }
    }

    /**
     * Reads every row, in the order the query returns them, into a list; unlike the single-row
     * path, an empty result gives an empty list and no exception.
     */
    private final Object queryAdSerpList() {
        ISpan childSpan = null;
        ISpan span = Sentry.getSpan();
        if (span != null) {
            childSpan = span.startChild("db", "com.lorvotro.core.common.data.db.dao.AdSerpDao");
        }
        // The cursor and span are handled the same way as in the single-row path: the cursor is
        // opened as-is, with no cancellation, and is closed on every exit below.
        Cursor cursor = DBUtil.query(this.daoImpl.database, this.query, false, null);
        ArrayList<AdSerpEntity> arrayList;
        try {
            try {
                int adIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ad_id");
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
                int priceStringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price_string");
                int sortInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sort_info");
                int contactInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_info");
                int dranoLinIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secure_purchase_icon");
                int priceTagLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price_tag_label");
                int priceTagIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price_tag_icon");
                int priceTagColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price_tag_color");
                int certificateTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "certificate_text");
                int certificateIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "certificate_icon");
                int thumbImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_image_url");
                int isBumpedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_bumped");
                int separatorMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "separator_message");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int shopLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shop_logo");
                int shopConsultantIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shop_consultant");
                int isSpecialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_special");
                int isSpecialInHomeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_special_in_home");
                int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                int isDeliverableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_deliverable");
                int titleIconsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title_icons");
                int imagesCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "images_count");
                int videoThumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_thumbnail");
                int srcVideoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "src_video");
                int badgeIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badge_icon");
                int badgeTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badge_title");
                int badgeColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badge_color");
                int badgeBackgroundColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badge_background_color");
                // getCount presizes the list to the number of rows, so adding one entity per row
                // never grows it.
                arrayList = new ArrayList<>(cursor.getCount());
                // A new cursor sits before the first row, so moveToNext visits row 0 first and
                // returns false immediately when there are no rows.
                while (cursor.moveToNext()) {
                    long adId = cursor.getLong(adIdIndex);
                    long id = cursor.getLong(idIndex);
                    String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                    String location = cursor.isNull(locationIndex) ? null : cursor.getString(locationIndex);
                    String priceString = cursor.isNull(priceStringIndex) ? null : cursor.getString(priceStringIndex);
                    String sortInfo = cursor.isNull(sortInfoIndex) ? null : cursor.getString(sortInfoIndex);
                    String contactInfo = cursor.isNull(contactInfoIndex) ? null : cursor.getString(contactInfoIndex);
                    String dranoLinIcon = cursor.isNull(dranoLinIconIndex) ? null : cursor.getString(dranoLinIconIndex);
                    String priceTagLabel = cursor.isNull(priceTagLabelIndex) ? null : cursor.getString(priceTagLabelIndex);
                    String priceTagIcon = cursor.isNull(priceTagIconIndex) ? null : cursor.getString(priceTagIconIndex);
                    String priceTagColor = cursor.isNull(priceTagColorIndex) ? null : cursor.getString(priceTagColorIndex);
                    String certificateText = cursor.isNull(certificateTextIndex) ? null : cursor.getString(certificateTextIndex);
                    String certificateIcon = cursor.isNull(certificateIconIndex) ? null : cursor.getString(certificateIconIndex);
                    String thumbImageUrl = cursor.isNull(thumbImageUrlIndex) ? null : cursor.getString(thumbImageUrlIndex);
                    // As in the single-row path, any non-zero value maps to true, and only 0 to
                    // false.
                    boolean isBumped = cursor.getInt(isBumpedIndex) != 0;
                    String separatorMessage = cursor.isNull(separatorMessageIndex) ? null : cursor.getString(separatorMessageIndex);
                    String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                    String shopLogo = cursor.isNull(shopLogoIndex) ? null : cursor.getString(shopLogoIndex);
                    String shopConsultantJson = cursor.isNull(shopConsultantIndex) ? null : cursor.getString(shopConsultantIndex);
                    // The converter runs once per row, so a parse failure on any row aborts the
                    // whole list through the catch below, and no partial list is returned.
                    AdShopConsultant shopConsultant = this.daoImpl.converter.fromJson(shopConsultantJson);
                    int isSpecial = cursor.getInt(isSpecialIndex);
                    int isSpecialInHome = cursor.getInt(isSpecialInHomeIndex);
                    String tags = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                    boolean isDeliverable = cursor.getInt(isDeliverableIndex) != 0;
                    String titleIcons = cursor.isNull(titleIconsIndex) ? null : cursor.getString(titleIconsIndex);
                    int imagesCount = cursor.getInt(imagesCountIndex);
                    String videoThumbnail = cursor.isNull(videoThumbnailIndex) ? null : cursor.getString(videoThumbnailIndex);
                    String srcVideo = cursor.isNull(srcVideoIndex) ? null : cursor.getString(srcVideoIndex);
                    // The badge rule is the same as in the single-row path: an all-NULL set of
                    // badge columns gives a null badge, and otherwise each column that is NULL
                    // stays null inside the AdBadge.
                    AdBadge adBadge;
                    // the badge is only built when at least one of its columns has a value
                    if (cursor.isNull(badgeIconIndex) && cursor.isNull(badgeTitleIndex)
                            && cursor.isNull(badgeColorIndex) && cursor.isNull(badgeBackgroundColorIndex)) {
                        adBadge = null;
                    } else {
                        String badgeIcon = cursor.isNull(badgeIconIndex) ? null : cursor.getString(badgeIconIndex);
                        String badgeTitle = cursor.isNull(badgeTitleIndex) ? null : cursor.getString(badgeTitleIndex);
                        String badgeColor = cursor.isNull(badgeColorIndex) ? null : cursor.getString(badgeColorIndex);
                        String badgeBackgroundColor = cursor.isNull(badgeBackgroundColorIndex) ? null : cursor.getString(badgeBackgroundColorIndex);
                        adBadge = new AdBadge(badgeIcon, badgeTitle, badgeColor, badgeBackgroundColor);
                    }
                    // The constructor takes the same argument order as the single-row path; a
                    // change to AdSerpEntity must be applied to both places.
                    arrayList.add(new AdSerpEntity(adId, id, title, location, priceString, sortInfo, contactInfo, dranoLinIcon, adBadge, priceTagLabel, priceTagIcon, priceTagColor, certificateText, certificateIcon, thumbImageUrl, isBumped, separatorMessage, type, shopLogo, shopConsultant, isSpecial, isSpecialInHome, tags, isDeliverable, titleIcons, imagesCount, videoThumbnail, srcVideo));
                }
            } catch (Exception e) {
                // This catch marks failures from both the column lookup and the row loop, then
                // hands the exception on to the outer catch for cleanup.
                if (childSpan != null) {
                    childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                    childSpan.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable th) {
            // Runs on every failure, so the cursor is closed and the span finished even when an
            // Error bypasses the Exception catch.
            cursor.close();
            if (childSpan != null) {
                childSpan.finish();
            }
            throw th;
        }
        // Closed only after the loop has finished, because each entity is read directly from the
        // live cursor.
        cursor.close();
        if (childSpan != null) {
            childSpan.finish(SpanStatus.OK);
        }
        // The list holds one entity per row, in cursor order, and is returned after the cursor has
        // been closed.
        return arrayList;
    }
}
