/*
 * Adapts a bound Room query into a Callable that StaticAttributeOptionDaoImpl passes to RxRoom or
 * CoroutinesRoom, which invoke call whenever a result is needed. The mode given at construction
 * decides how call reads the cursor. queryAll collects each row into a list, while querySingle
 * maps the first row and throws EmptyResultSetException when there is none. Both run against the
 * owning DAO's database field and wrap the read in an optional Sentry span. The query is kept
 * across repeated calls and released only in finalize.
 */
package app.db.dao2;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.entity.StaticAttributeOptionEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Runs a static_attribute_option query: mode 0 reads all rows, any other mode reads exactly one row.
public final class StaticAttributeOptionQuery implements Callable {
   /**
    * Fixed at construction: the DAO passes 0 for the list query behind selectAll and 1 for the id
    * lookup behind getAttributeOption.
    */
   public final int mode;
   /**
    * Owning DAO; only its database field is used here.
    */
   public final StaticAttributeOptionDaoImpl dao;
   /**
    * Bound by the DAO before construction and never rebound here, so every call reruns the same
    * SQL with the same argument.
    */
   public final RoomSQLiteQuery query;

   public StaticAttributeOptionQuery(StaticAttributeOptionDaoImpl dao, RoomSQLiteQuery query, int mode) {
      this.mode = mode;
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      switch(this.mode) {
      case 0:
         return this.queryAll();
      default:
         return this.querySingle();
      }
   }

   @Override
   public final void finalize() {
      switch(this.mode) {
      case 0:
         this.query.release();
         break;
      default:
         this.query.release();
      }

   }

   /**
    * Unlike the DAO's blocking list readers, this does not release the query after reading,
    * because the callable may run again.
    */
   private Object queryAll() {
      ISpan parentSpan = Sentry.getSpan();
      ISpan span;
      if(parentSpan != null) {
         span = parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.StaticAttributeOptionDao");
      } else {
         span = null;
      }

      // Each call opens a fresh cursor over the same bound query.
      Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);

      ArrayList result;
      try {
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int viewPlaceFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
            int viewPlacePostAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
            int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_selected");
            int attributeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_id");
            // Presized to the row count; an empty table gives an empty list.
            result = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               long id = cursor.getLong(idIndex);
               String title;
               if(cursor.isNull(titleIndex)) {
                  title = null;
               } else {
                  title = cursor.getString(titleIndex);
               }

               // Nullable integer flag: NULL stays null, 0 becomes false, any other value, for
               // example 3, becomes true.
               Integer viewPlaceFilterValue;
               if(cursor.isNull(viewPlaceFilterIndex)) {
                  viewPlaceFilterValue = null;
               } else {
                  viewPlaceFilterValue = Integer.valueOf(cursor.getInt(viewPlaceFilterIndex));
               }

               Boolean viewPlaceFilter;
               if(viewPlaceFilterValue == null) {
                  viewPlaceFilter = null;
               } else {
                  int viewPlaceFilterInt = viewPlaceFilterValue.intValue();
                  boolean viewPlaceFilterFlag;
                  if(viewPlaceFilterInt != 0) {
                     viewPlaceFilterFlag = true;
                  } else {
                     viewPlaceFilterFlag = false;
                  }

                  viewPlaceFilter = Boolean.valueOf(viewPlaceFilterFlag);
               }

               Integer viewPlacePostAdValue;
               if(cursor.isNull(viewPlacePostAdIndex)) {
                  viewPlacePostAdValue = null;
               } else {
                  viewPlacePostAdValue = Integer.valueOf(cursor.getInt(viewPlacePostAdIndex));
               }

               Boolean viewPlacePostAd;
               if(viewPlacePostAdValue == null) {
                  viewPlacePostAd = null;
               } else {
                  int viewPlacePostAdInt = viewPlacePostAdValue.intValue();
                  boolean viewPlacePostAdFlag = false;
                  if(viewPlacePostAdInt != 0) {
                     viewPlacePostAdFlag = true;
                  }

                  viewPlacePostAd = Boolean.valueOf(viewPlacePostAdFlag);
               }

               // is_selected maps straight to a primitive boolean, with no null handling.
               int isSelectedValue = cursor.getInt(isSelectedIndex);
               boolean isSelected = false;
               if(isSelectedValue != 0) {
                  isSelected = true;
               }

               long attributeId = cursor.getLong(attributeIdIndex);
               StaticAttributeOptionEntity entity = new StaticAttributeOptionEntity(id, title, viewPlaceFilter, viewPlacePostAd, isSelected, attributeId);
               result.add(entity);
            }
         } catch (Exception e) {
            if(span != null) {
               span.setStatus(SpanStatus.INTERNAL_ERROR);
               span.setThrowable(e);
            }

            throw e;
         }
      } catch (Throwable e) {
         cursor.close();
         if(span != null) {
            span.finish();
         }

         throw e;
      }

      cursor.close();
      if(span != null) {
         span.finish(SpanStatus.OK);
      }

      return result;
   }

   /**
    * Maps the first row the same way getAttributeOptionSync does, but turns a missing row into
    * EmptyResultSetException, since an RxJava Single cannot emit null.
    */
   private Object querySingle() {
      ISpan parentSpan = Sentry.getSpan();
      ISpan span;
      if(parentSpan != null) {
         span = parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.StaticAttributeOptionDao");
      } else {
         span = null;
      }

      LorvotroDatabase_Impl database = this.dao.database;
      RoomSQLiteQuery roomQuery = this.query;
      Cursor cursor = DBUtil.query(database, roomQuery, false, null);

      StaticAttributeOptionEntity entity;
      try {
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int viewPlaceFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
            int viewPlacePostAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
            int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_selected");
            int attributeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_id");
            // Only the first row is read; an empty cursor leaves entity null, which the check
            // below rejects.
            if(cursor.moveToFirst()) {
               long id = cursor.getLong(idIndex);
               String title;
               if(cursor.isNull(titleIndex)) {
                  title = null;
               } else {
                  title = cursor.getString(titleIndex);
               }

               Integer viewPlaceFilterValue;
               if(cursor.isNull(viewPlaceFilterIndex)) {
                  viewPlaceFilterValue = null;
               } else {
                  viewPlaceFilterValue = Integer.valueOf(cursor.getInt(viewPlaceFilterIndex));
               }

               Boolean viewPlaceFilter;
               if(viewPlaceFilterValue == null) {
                  viewPlaceFilter = null;
               } else {
                  int viewPlaceFilterInt = viewPlaceFilterValue.intValue();
                  boolean viewPlaceFilterFlag;
                  if(viewPlaceFilterInt != 0) {
                     viewPlaceFilterFlag = true;
                  } else {
                     viewPlaceFilterFlag = false;
                  }

                  viewPlaceFilter = Boolean.valueOf(viewPlaceFilterFlag);
               }

               Integer viewPlacePostAdValue;
               if(cursor.isNull(viewPlacePostAdIndex)) {
                  viewPlacePostAdValue = null;
               } else {
                  viewPlacePostAdValue = Integer.valueOf(cursor.getInt(viewPlacePostAdIndex));
               }

               Boolean viewPlacePostAd = null;
               if(viewPlacePostAdValue != null) {
                  int viewPlacePostAdInt = viewPlacePostAdValue.intValue();
                  boolean viewPlacePostAdFlag = false;
                  if(viewPlacePostAdInt != 0) {
                     viewPlacePostAdFlag = true;
                  }

                  viewPlacePostAd = Boolean.valueOf(viewPlacePostAdFlag);
               }

               int isSelectedValue = cursor.getInt(isSelectedIndex);
               boolean isSelected = false;
               if(isSelectedValue != 0) {
                  isSelected = true;
               }

               long attributeId = cursor.getLong(attributeIdIndex);
               entity = new StaticAttributeOptionEntity(id, title, viewPlaceFilter, viewPlacePostAd, isSelected, attributeId);
            } else {
               entity = null;
            }

            // Thrown inside the inner try, so it too marks the span INTERNAL_ERROR. The message
            // carries the SQL text, for example "Query returned empty result set: SELECT * FROM
            // static_attribute_option WHERE id=?".
            if(entity == null) {
               StringBuilder messageBuilder = new StringBuilder("Query returned empty result set: ");
               String sql = roomQuery.getSql();
               messageBuilder.append(sql);
               String message = messageBuilder.toString();
               EmptyResultSetException emptyResult = new EmptyResultSetException(message);
               throw emptyResult;
            }
         } catch (Exception e) {
            if(span != null) {
               span.setStatus(SpanStatus.INTERNAL_ERROR);
               span.setThrowable(e);
            }

            throw e;
         }
      } catch (Throwable e) {
         cursor.close();
         if(span != null) {
            span.finish();
         }

         throw e;
      }

      // Success cleanup closes the cursor and finishes the span as OK, leaving the query open for
      // the next call.
      cursor.close();
      if(span != null) {
         span.finish(SpanStatus.OK);
      }

      return entity;
   }
}
