/*
 * Executes a prepared Room query on the database held by an AdDaoImpl and turns the result into
 * one of three shapes, picked by classId. Every run opens a child span under the current Sentry
 * span when one exists, queries through DBUtil, reads the cursor, then closes the cursor and
 * finishes the span before returning or rethrowing. Ad rows are mapped column by column into
 * AdEntity objects, and two JSON converters on the dao rebuild the shop consultant and the map
 * location. The query object stays owned by this instance across calls and is released only in
 * finalize.
 */
package app.db.dao2;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.entity.AdBadge;

import com.lorvotro.core.common.data.db.entity.AdEntity;
import com.lorvotro.core.common.data.dto.LocationOnMap;
import com.lorvotro.core.common.data.network.response.AdShopConsultant;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of the ad DAO's queries, chosen by classId: 0 reads all ads, 1 reads a single ad,
 * any other value reads a single integer.
 */
public final class AdEntityQuery implements Callable {
  /**
   * Selects the branch in call(). Only 0 and 1 have their own branch, so 2, -1 or any other value
   * all take the integer path.
   */
  public final int classId;
  /**
   * Supplies the database to query, plus the shopConsultantConverter and locationOnMapConverter
   * used when mapping ad rows.
   */
  public final AdDaoImpl dao;
  /**
   * Bound SQL run on each call(). Its getSql() text goes into the empty-result message, and it is
   * released only in finalize.
   */
  public final RoomSQLiteQuery query;

  /**
   * Stores the arguments unchanged. The int comes last but becomes classId, and nothing runs until
   * call().
   */
  public AdEntityQuery(AdDaoImpl adDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int i) {
    this.classId = i;
    this.dao = adDaoImpl;
    this.query = roomSQLiteQuery;
  }

  /**
   * Each branch opens its own cursor and closes it on both the success and the failure path, so
   * the caller never holds a cursor. A missing column, a converter failure or an empty result all
   * leave through the same catch.
   */
  @Override
  public final Object call() {
    switch (classId) {
      case 0:
        // Stays null when Sentry has no active span. Every later span call is guarded by this null
        // check, so queries still run without tracing.
        ISpan iSpan = null;
        ISpan activeSpan = Sentry.getSpan();
        if (activeSpan != null) {
          // Child span with operation db and the DAO interface name as its description, the same
          // pair used by the other two branches.
          iSpan = activeSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.AdDao");
        }
        // Opened before the try, so the catch below only handles failures once a cursor exists,
        // and it can always close that cursor.
        Cursor cursor =
            DBUtil.query(dao.db, query, /* maybeCopy= */ false, /* signal= */ null);
        try {
          // Column positions are looked up once by name before the loop, so each row is read by
          // index only. A name absent from the result makes the lookup throw, which lands in the
          // catch.
          int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "ad_id");
          int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          int columnIndexOrThrow3 =
              CursorUtil.getColumnIndexOrThrow(cursor, "title");
          int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "location");
          int columnIndexOrThrow5 =
              CursorUtil.getColumnIndexOrThrow(cursor, "price_string");
          int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "sort_info");
          int columnIndexOrThrow7 =
              CursorUtil.getColumnIndexOrThrow(cursor, "contact_info");
          int columnIndexOrThrow8 =
              CursorUtil.getColumnIndexOrThrow(cursor, "price_tag_label");
          int columnIndexOrThrow9 =
              CursorUtil.getColumnIndexOrThrow(cursor, "price_tag_icon");
          int columnIndexOrThrow10 =
              CursorUtil.getColumnIndexOrThrow(cursor, "price_tag_color");
          int columnIndexOrThrow11 =
              CursorUtil.getColumnIndexOrThrow(cursor, "certificate_text");
          int columnIndexOrThrow12 =
              CursorUtil.getColumnIndexOrThrow(cursor, "certificate_icon");
          int columnIndexOrThrow13 =
              CursorUtil.getColumnIndexOrThrow(cursor, "thumb_image_url");
          int columnIndexOrThrow14 =
              CursorUtil.getColumnIndexOrThrow(cursor, "is_bumped");
          int columnIndexOrThrow15 =
              CursorUtil.getColumnIndexOrThrow(cursor, "separator_message");
          int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
          int columnIndexOrThrow17 =
              CursorUtil.getColumnIndexOrThrow(cursor, "shop_logo");
          int columnIndexOrThrow18 =
              CursorUtil.getColumnIndexOrThrow(cursor, "is_special");
          int columnIndexOrThrow19 =
              CursorUtil.getColumnIndexOrThrow(cursor, "is_special_in_home");
          int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
          int columnIndexOrThrow21 =
              CursorUtil.getColumnIndexOrThrow(cursor, "is_deliverable");
          int columnIndexOrThrow22 =
              CursorUtil.getColumnIndexOrThrow(cursor, "title_icons");
          int columnIndexOrThrow23 =
              CursorUtil.getColumnIndexOrThrow(cursor, "shop_consultant");
          int columnIndexOrThrow24 =
              CursorUtil.getColumnIndexOrThrow(cursor, "images_count");
          int columnIndexOrThrow25 =
              CursorUtil.getColumnIndexOrThrow(cursor, "video_thumbnail");
          int columnIndexOrThrow26 =
              CursorUtil.getColumnIndexOrThrow(cursor, "src_video");
          int columnIndexOrThrow27 =
              CursorUtil.getColumnIndexOrThrow(cursor, "is_sticky");
          int columnIndexOrThrow28 =
              CursorUtil.getColumnIndexOrThrow(cursor, "location_on_map");
          int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor, "badge_icon");
          int columnIndexOrThrow30 =
              CursorUtil.getColumnIndexOrThrow(cursor, "badge_title");
          int columnIndexOrThrow31 =
              CursorUtil.getColumnIndexOrThrow(cursor, "badge_color");
          int columnIndexOrThrow32 =
              CursorUtil.getColumnIndexOrThrow(cursor, "badge_background_color");
          // Sized from the row count. A query matching no rows returns this list empty rather than
          // throwing, unlike the other two branches.
          ArrayList arrayList =
              new ArrayList(cursor.getCount());
          // One AdEntity is added per row, in cursor order.
          while (cursor.moveToNext()) {
            // ad_id and id are read with getLong without an isNull check, unlike the text columns.
            long j = cursor.getLong(columnIndexOrThrow);
            long j2 = cursor.getLong(columnIndexOrThrow2);
            String string;
            // Each nullable text column is tested with isNull and left null, otherwise read with
            // getString. The same pattern repeats for every string field below.
            if (cursor.isNull(columnIndexOrThrow3)) {
              string = null;
            } else {
              string = cursor.getString(columnIndexOrThrow3);
            }
            String string2;
            if (cursor.isNull(columnIndexOrThrow4)) {
              string2 = null;
            } else {
              string2 = cursor.getString(columnIndexOrThrow4);
            }
            String string3;
            if (cursor.isNull(columnIndexOrThrow5)) {
              string3 = null;
            } else {
              string3 = cursor.getString(columnIndexOrThrow5);
            }
            String string4;
            if (cursor.isNull(columnIndexOrThrow6)) {
              string4 = null;
            } else {
              string4 = cursor.getString(columnIndexOrThrow6);
            }
            String string5;
            if (cursor.isNull(columnIndexOrThrow7)) {
              string5 = null;
            } else {
              string5 = cursor.getString(columnIndexOrThrow7);
            }
            String string6;
            if (cursor.isNull(columnIndexOrThrow8)) {
              string6 = null;
            } else {
              string6 = cursor.getString(columnIndexOrThrow8);
            }
            String string7;
            if (cursor.isNull(columnIndexOrThrow9)) {
              string7 = null;
            } else {
              string7 = cursor.getString(columnIndexOrThrow9);
            }
            String string8;
            if (cursor.isNull(columnIndexOrThrow10)) {
              string8 = null;
            } else {
              string8 = cursor.getString(columnIndexOrThrow10);
            }
            String string9;
            if (cursor.isNull(columnIndexOrThrow11)) {
              string9 = null;
            } else {
              string9 = cursor.getString(columnIndexOrThrow11);
            }
            String string10;
            if (cursor.isNull(columnIndexOrThrow12)) {
              string10 = null;
            } else {
              string10 = cursor.getString(columnIndexOrThrow12);
            }
            String string11;
            if (cursor.isNull(columnIndexOrThrow13)) {
              string11 = null;
            } else {
              string11 = cursor.getString(columnIndexOrThrow13);
            }
            // is_bumped is stored as an integer: any non-zero value, such as 1 or 2, becomes true,
            // and 0 becomes false.
            boolean z2 = cursor.getInt(columnIndexOrThrow14) != 0;
            String string12;
            if (cursor.isNull(columnIndexOrThrow15)) {
              string12 = null;
            } else {
              string12 = cursor.getString(columnIndexOrThrow15);
            }
            String string13;
            if (cursor.isNull(columnIndexOrThrow16)) {
              string13 = null;
            } else {
              string13 = cursor.getString(columnIndexOrThrow16);
            }
            String string14;
            if (cursor.isNull(columnIndexOrThrow17)) {
              string14 = null;
            } else {
              string14 = cursor.getString(columnIndexOrThrow17);
            }
            // is_special and is_special_in_home stay raw ints and are passed through with no
            // conversion to boolean.
            int i = cursor.getInt(columnIndexOrThrow18);
            int i2 = cursor.getInt(columnIndexOrThrow19);
            String string15;
            if (cursor.isNull(columnIndexOrThrow20)) {
              string15 = null;
            } else {
              string15 = cursor.getString(columnIndexOrThrow20);
            }
            // is_deliverable uses the same non-zero-is-true rule as is_bumped.
            boolean z3 = cursor.getInt(columnIndexOrThrow21) != 0;
            String string16;
            if (cursor.isNull(columnIndexOrThrow22)) {
              string16 = null;
            } else {
              string16 = cursor.getString(columnIndexOrThrow22);
            }
            String string17;
            if (cursor.isNull(columnIndexOrThrow23)) {
              string17 = null;
            } else {
              string17 = cursor.getString(columnIndexOrThrow23);
            }
            // The shop_consultant text, possibly null, is handed to the dao's converter, which
            // builds the AdShopConsultant. A failure there propagates out through the catch.
            AdShopConsultant adEntityShopConsultantFromJson =
                dao.shopConsultantConverter.fromJson(string17);
            // Arguments follow the AdEntity constructor order, not the column order: the badge
            // sits right after tags, and images_count, the two video columns, is_sticky and
            // location_on_map come last. The badge is null only if all four badge columns are
            // NULL. With only badge_title set, for example, the result is an AdBadge of null,
            // title, null, null.
            arrayList.add(
                new AdEntity(
                    j,
                    j2,
                    string,
                    string2,
                    string3,
                    string4,
                    string5,
                    string6,
                    string7,
                    string8,
                    string9,
                    string10,
                    string11,
                    z2,
                    string12,
                    string13,
                    string14,
                    i,
                    i2,
                    string15,
                    cursor.isNull(columnIndexOrThrow29)
                                        && cursor.isNull(columnIndexOrThrow30)
                                            && cursor.isNull(columnIndexOrThrow31)
                                            && cursor.isNull(columnIndexOrThrow32)
                                        ? null
                                        : new AdBadge(
                                            cursor.isNull(columnIndexOrThrow29)
                                                ? null
                                                : cursor.getString(columnIndexOrThrow29),
                                            cursor.isNull(columnIndexOrThrow30)
                                                ? null
                                                : cursor.getString(columnIndexOrThrow30),
                                            cursor.isNull(columnIndexOrThrow31)
                                                ? null
                                                : cursor.getString(columnIndexOrThrow31),
                                            cursor.isNull(columnIndexOrThrow32)
                                                ? null
                                                : cursor.getString(columnIndexOrThrow32)),
                    z3,
                    string16,
                    adEntityShopConsultantFromJson,
                    cursor.getInt(columnIndexOrThrow24),
                    cursor.isNull(columnIndexOrThrow25)
                        ? null
                        : cursor.getString(columnIndexOrThrow25),
                    cursor.isNull(columnIndexOrThrow26)
                        ? null
                        : cursor.getString(columnIndexOrThrow26),
                    cursor.getInt(columnIndexOrThrow27) != 0,
                    dao.locationOnMapConverter.fromJson(
                                        cursor.isNull(columnIndexOrThrow28)
                                            ? null
                                            : cursor.getString(columnIndexOrThrow28))));
          }
          // Closed before the span is finished, so the span's timing covers both reading and
          // closing.
          cursor.close();
          if (iSpan != null) {
            iSpan.finish(SpanStatus.OK);
          }
          // Returned as a raw ArrayList holding AdEntity elements.
          return arrayList;
        } catch (Throwable th) {
          // Only Exception subclasses mark the span INTERNAL_ERROR and attach the throwable. An
          // Error still closes the cursor and finishes the span, but no status is set here.
          if (th instanceof Exception && iSpan != null) {
            iSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            iSpan.setThrowable(th);
          }
          cursor.close();
          if (iSpan != null) {
            // finish() without an argument keeps whatever status was set just above.
            iSpan.finish();
          }
          // The original throwable is rethrown unchanged after cleanup.
          throw th;
        }
      case 1:
        // The single-ad read lives in invoke(), which repeats the span and cursor handling of the
        // other branches.
        return invoke();
      default:
        // Stays null unless a first row exists and its first column is not NULL.
        Integer numValueOf = null;
        ISpan iSpan2 = null;
        ISpan activeSpan2 = Sentry.getSpan();
        if (activeSpan2 != null) {
          // Same span operation and description as the list branch.
          iSpan2 = activeSpan2.startChild("db", "com.lorvotro.core.common.data.db.dao.AdDao");
        }
        Cursor cursor2 = DBUtil.query(dao.db, query, /* maybeCopy= */ false, /* signal= */ null);
        try {
          // Reads only column 0 of the first row. For example, SELECT COUNT(*) always yields a
          // row, while MAX over an empty table yields one NULL row, which leaves numValueOf null.
          if (cursor2.moveToFirst() && !cursor2.isNull(0)) {
            numValueOf = Integer.valueOf(cursor2.getInt(0));
          }
          // Success needs a non-null value. The cursor is closed and the span marked OK before the
          // boxed Integer is returned.
          if (numValueOf != null) {
            cursor2.close();
            if (iSpan2 != null) {
              iSpan2.finish(SpanStatus.OK);
            }
            return numValueOf;
          }
          // Thrown inside the try, so the catch below also handles it: the span is marked
          // INTERNAL_ERROR and the cursor is closed before the exception leaves.
          throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
        } catch (Throwable th2) {
          // Same cleanup rules as the list branch: only an Exception sets the error status, and
          // the cursor always closes.
          if (th2 instanceof Exception && iSpan2 != null) {
            iSpan2.setStatus(SpanStatus.INTERNAL_ERROR);
            iSpan2.setThrowable(th2);
          }
          cursor2.close();
          if (iSpan2 != null) {
            iSpan2.finish();
          }
          throw th2;
        }
    }
  }

  /**
   * All three branches do the same thing: the RoomSQLiteQuery goes back to Room's shared pool only
   * when the garbage collector finalizes this object. call() never releases it, so call() can run
   * any number of times before then.
   */
  @Override // java.lang.Object
  public final void finalize() {
    switch (classId) {
      case 0:
        query.release();
        return;
      case 1:
        query.release();
        return;
      default:
        query.release();
        return;
    }
  }

  /**
   * Reads at most one ad. Only the first row is mapped and any further rows are ignored, while
   * zero rows end in EmptyResultSetException rather than a null return.
   */
  private final Object invoke() {
    AdEntity adEntity;
    ISpan iSpan = null;
    ISpan activeSpan = Sentry.getSpan();
    if (activeSpan != null) {
      iSpan = activeSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.AdDao");
    }
    // As in call(), the cursor is opened before the try so the catch can always close it.
    Cursor cursor = DBUtil.query(dao.db, query, /* maybeCopy= */ false, /* signal= */ null);
    try {
      // Same lookups and mapping rules as the list branch in call(), so a column added to AdEntity
      // has to be read in both places.
      int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "ad_id");
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int columnIndexOrThrow3 =
          CursorUtil.getColumnIndexOrThrow(cursor, "title");
      int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "location");
      int columnIndexOrThrow5 =
          CursorUtil.getColumnIndexOrThrow(cursor, "price_string");
      int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "sort_info");
      int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "contact_info");
      int columnIndexOrThrow8 =
          CursorUtil.getColumnIndexOrThrow(cursor, "price_tag_label");
      int columnIndexOrThrow9 =
          CursorUtil.getColumnIndexOrThrow(cursor, "price_tag_icon");
      int columnIndexOrThrow10 =
          CursorUtil.getColumnIndexOrThrow(cursor, "price_tag_color");
      int columnIndexOrThrow11 =
          CursorUtil.getColumnIndexOrThrow(cursor, "certificate_text");
      int columnIndexOrThrow12 =
          CursorUtil.getColumnIndexOrThrow(cursor, "certificate_icon");
      int columnIndexOrThrow13 =
          CursorUtil.getColumnIndexOrThrow(cursor, "thumb_image_url");
      int columnIndexOrThrow14 =
          CursorUtil.getColumnIndexOrThrow(cursor, "is_bumped");
      int columnIndexOrThrow15 =
          CursorUtil.getColumnIndexOrThrow(cursor, "separator_message");
      int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "shop_logo");
      int columnIndexOrThrow18 =
          CursorUtil.getColumnIndexOrThrow(cursor, "is_special");
      int columnIndexOrThrow19 =
          CursorUtil.getColumnIndexOrThrow(cursor, "is_special_in_home");
      int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
      int columnIndexOrThrow21 =
          CursorUtil.getColumnIndexOrThrow(cursor, "is_deliverable");
      int columnIndexOrThrow22 =
          CursorUtil.getColumnIndexOrThrow(cursor, "title_icons");
      int columnIndexOrThrow23 =
          CursorUtil.getColumnIndexOrThrow(cursor, "shop_consultant");
      int columnIndexOrThrow24 =
          CursorUtil.getColumnIndexOrThrow(cursor, "images_count");
      int columnIndexOrThrow25 =
          CursorUtil.getColumnIndexOrThrow(cursor, "video_thumbnail");
      int columnIndexOrThrow26 =
          CursorUtil.getColumnIndexOrThrow(cursor, "src_video");
      int columnIndexOrThrow27 =
          CursorUtil.getColumnIndexOrThrow(cursor, "is_sticky");
      int columnIndexOrThrow28 =
          CursorUtil.getColumnIndexOrThrow(cursor, "location_on_map");
      int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor, "badge_icon");
      int columnIndexOrThrow30 =
          CursorUtil.getColumnIndexOrThrow(cursor, "badge_title");
      int columnIndexOrThrow31 =
          CursorUtil.getColumnIndexOrThrow(cursor, "badge_color");
      int columnIndexOrThrow32 =
          CursorUtil.getColumnIndexOrThrow(cursor, "badge_background_color");
      // moveToFirst returns false on an empty result, which leaves adEntity null for the check
      // below.
      if (cursor.moveToFirst()) {
        long j = cursor.getLong(columnIndexOrThrow);
        long j2 = cursor.getLong(columnIndexOrThrow2);
        String string;
        if (cursor.isNull(columnIndexOrThrow3)) {
          string = null;
        } else {
          string = cursor.getString(columnIndexOrThrow3);
        }
        String string2;
        if (cursor.isNull(columnIndexOrThrow4)) {
          string2 = null;
        } else {
          string2 = cursor.getString(columnIndexOrThrow4);
        }
        String string3;
        if (cursor.isNull(columnIndexOrThrow5)) {
          string3 = null;
        } else {
          string3 = cursor.getString(columnIndexOrThrow5);
        }
        String string4;
        if (cursor.isNull(columnIndexOrThrow6)) {
          string4 = null;
        } else {
          string4 = cursor.getString(columnIndexOrThrow6);
        }
        String string5;
        if (cursor.isNull(columnIndexOrThrow7)) {
          string5 = null;
        } else {
          string5 = cursor.getString(columnIndexOrThrow7);
        }
        String string6;
        if (cursor.isNull(columnIndexOrThrow8)) {
          string6 = null;
        } else {
          string6 = cursor.getString(columnIndexOrThrow8);
        }
        String string7;
        if (cursor.isNull(columnIndexOrThrow9)) {
          string7 = null;
        } else {
          string7 = cursor.getString(columnIndexOrThrow9);
        }
        String string8;
        if (cursor.isNull(columnIndexOrThrow10)) {
          string8 = null;
        } else {
          string8 = cursor.getString(columnIndexOrThrow10);
        }
        String string9;
        if (cursor.isNull(columnIndexOrThrow11)) {
          string9 = null;
        } else {
          string9 = cursor.getString(columnIndexOrThrow11);
        }
        String string10;
        if (cursor.isNull(columnIndexOrThrow12)) {
          string10 = null;
        } else {
          string10 = cursor.getString(columnIndexOrThrow12);
        }
        String string11;
        if (cursor.isNull(columnIndexOrThrow13)) {
          string11 = null;
        } else {
          string11 = cursor.getString(columnIndexOrThrow13);
        }
        // Booleans use the non-zero-is-true rule, while is_special and is_special_in_home below
        // stay ints, exactly as in the list branch.
        boolean z2 = cursor.getInt(columnIndexOrThrow14) != 0;
        String string12;
        if (cursor.isNull(columnIndexOrThrow15)) {
          string12 = null;
        } else {
          string12 = cursor.getString(columnIndexOrThrow15);
        }
        String string13;
        if (cursor.isNull(columnIndexOrThrow16)) {
          string13 = null;
        } else {
          string13 = cursor.getString(columnIndexOrThrow16);
        }
        String string14;
        if (cursor.isNull(columnIndexOrThrow17)) {
          string14 = null;
        } else {
          string14 = cursor.getString(columnIndexOrThrow17);
        }
        int i = cursor.getInt(columnIndexOrThrow18);
        int i2 = cursor.getInt(columnIndexOrThrow19);
        String string15;
        if (cursor.isNull(columnIndexOrThrow20)) {
          string15 = null;
        } else {
          string15 = cursor.getString(columnIndexOrThrow20);
        }
        boolean z3 = cursor.getInt(columnIndexOrThrow21) != 0;
        String string16;
        if (cursor.isNull(columnIndexOrThrow22)) {
          string16 = null;
        } else {
          string16 = cursor.getString(columnIndexOrThrow22);
        }
        String string17;
        if (cursor.isNull(columnIndexOrThrow23)) {
          string17 = null;
        } else {
          string17 = cursor.getString(columnIndexOrThrow23);
        }
        // Both converters run here, before the constructor, while the list branch calls
        // locationOnMapConverter inline. The values passed to AdEntity are the same either way.
        AdShopConsultant adEntityShopConsultantFromJson =
            dao.shopConsultantConverter.fromJson(string17);
        int i3 = cursor.getInt(columnIndexOrThrow24);
        String string18;
        if (cursor.isNull(columnIndexOrThrow25)) {
          string18 = null;
        } else {
          string18 = cursor.getString(columnIndexOrThrow25);
        }
        String string19;
        if (cursor.isNull(columnIndexOrThrow26)) {
          string19 = null;
        } else {
          string19 = cursor.getString(columnIndexOrThrow26);
        }
        // is_sticky is stored as an integer, and any non-zero value becomes true.
        boolean z4 = cursor.getInt(columnIndexOrThrow27) != 0;
        LocationOnMap fromJson =
            dao.locationOnMapConverter.fromJson(
                cursor.isNull(columnIndexOrThrow28)
                    ? null
                    : cursor.getString(columnIndexOrThrow28));
        // Same argument order and badge rule as the list branch: the AdBadge is null only when all
        // four badge columns are NULL.
        adEntity =
            new AdEntity(
                j,
                j2,
                string,
                string2,
                string3,
                string4,
                string5,
                string6,
                string7,
                string8,
                string9,
                string10,
                string11,
                z2,
                string12,
                string13,
                string14,
                i,
                i2,
                string15,
                cursor.isNull(columnIndexOrThrow29)
                                && cursor.isNull(columnIndexOrThrow30)
                                    && cursor.isNull(columnIndexOrThrow31)
                                    && cursor.isNull(columnIndexOrThrow32)
                                ? null
                                : new AdBadge(
                                    cursor.isNull(columnIndexOrThrow29)
                                        ? null
                                        : cursor.getString(columnIndexOrThrow29),
                                    cursor.isNull(columnIndexOrThrow30)
                                        ? null
                                        : cursor.getString(columnIndexOrThrow30),
                                    cursor.isNull(columnIndexOrThrow31)
                                        ? null
                                        : cursor.getString(columnIndexOrThrow31),
                                    cursor.isNull(columnIndexOrThrow32)
                                        ? null
                                        : cursor.getString(columnIndexOrThrow32)),
                z3,
                string16,
                adEntityShopConsultantFromJson,
                i3,
                string18,
                string19,
                z4,
                fromJson);
      } else {
        adEntity = null;
      }
      // A non-null entity is the only success path. The cursor is closed and the span marked OK
      // before returning.
      if (adEntity != null) {
        cursor.close();
        if (iSpan != null) {
          iSpan.finish(SpanStatus.OK);
        }
        return adEntity;
      }
      // Like the integer branch, this throw is caught just below, so the span records it as an
      // error and the cursor closes.
      throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
    } catch (Throwable th) {
      // Same cleanup as call(): the error status is set only for an Exception, the cursor is
      // closed, the span is finished and the throwable is rethrown.
      if (th instanceof Exception && iSpan != null) {
        iSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        iSpan.setThrowable(th);
      }
      cursor.close();
      if (iSpan != null) {
        iSpan.finish();
      }
      throw th;
    }
  }
}
