/*
 * Implements the static_attribute_option data access interface on Room: each call becomes SQL
 * against that table, and each row is mapped into a StaticAttributeOptionEntity. Blocking methods
 * run their query directly on the caller's thread. getAttributeOption and selectAll instead
 * prepare a query and hand it to StaticAttributeOptionQuery, which runs it later for an RxJava
 * Single or a coroutine Flow. Writes go through the insert adapter and delete statement held in
 * fields, each inside a database transaction, and getOptionsForAttributes and refresh wrap the
 * interface's own default logic in a transaction. Every blocking method opens a Sentry child span
 * when a parent span is active and finishes it with OK or an error status.
 */
package app.db.dao2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.StaticAttributeOptionDao;
import com.lorvotro.core.common.data.db.entity.StaticAttributeOptionEntity;

import io.reactivex.Single;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;

public final class StaticAttributeOptionDaoImpl implements StaticAttributeOptionDao {
   /**
    * Room database shared with StaticAttributeOptionQuery, which reads this public field to run
    * the queries it was handed.
    */
   public final LorvotroDatabase_Impl database;
   /**
    * Built once in the constructor and reused by every insert call, always inside the transaction
    * that insert opens.
    */
   public final MultiEntityInsertAdapter insertAdapter;
   /**
    * Source of the DELETE statement: removeAll acquires a compiled statement from it, executes it
    * and hands it back with release.
    */
   public final MultiTableDeleteStatement removeAllStatement;

   /**
    * Stores the database and builds the two write helpers; this constructor itself runs no query.
    */
   public StaticAttributeOptionDaoImpl(LorvotroDatabase_Impl database) {
      this.database = database;
      MultiEntityInsertAdapter adapter = new MultiEntityInsertAdapter(database, 1);
      this.insertAdapter = adapter;
      MultiTableDeleteStatement statement = new MultiTableDeleteStatement(database, 17);
      this.removeAllStatement = statement;
   }

   /**
    * Builds and binds the query now but runs nothing; the returned Single executes it through
    * StaticAttributeOptionQuery's single-row mode when subscribed. When no row matches, the Single
    * fails with EmptyResultSetException instead of yielding null.
    */
   @Override
   public final Single getAttributeOption(long id) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM static_attribute_option WHERE id=?", 1);
      query.bindLong(1, id);
      // Mode 1 selects querySingle; the bound query is kept by the callable for every subscription
      // and released only in its finalize.
      StaticAttributeOptionQuery callable = new StaticAttributeOptionQuery(this, query, 1);
      return RxRoom.createSingle(callable);
   }

   /**
    * Blocking lookup by id that returns null when nothing matches, where getAttributeOption's
    * Single would fail instead.
    */
   @Override
   public final StaticAttributeOptionEntity getAttributeOptionSync(Long id) {
      // A child span exists only when a Sentry parent span is active, and every later span call is
      // guarded by a null check, so the method works the same without tracing.
      ISpan parentSpan = Sentry.getSpan();
      ISpan span;
      if(parentSpan != null) {
         span = parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.StaticAttributeOptionDao");
      } else {
         span = null;
      }

      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM static_attribute_option WHERE id=?", 1);
      // A null id binds SQL NULL; since id=NULL is never true in SQL, no row is found and the
      // method returns null.
      if(id == null) {
         query.bindNull(1);
      } else {
         long idValue = id.longValue();
         query.bindLong(1, idValue);
      }

      RoomDatabase db = this.database;
      // Room throws here if a suspending transaction is in progress, so this blocking read cannot
      // run inside one.
      db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(db, query, false, null);

      StaticAttributeOptionEntity entity;
      try {
         try {
            // Column positions are looked up by name once, before any row is read; a missing
            // column throws, and the handlers below record that on the span.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int viewPlaceFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
            int viewPlacePostAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
            int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_selected");
            int attributeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_id");
            // Only the first row is mapped; any further rows are ignored, and an empty cursor
            // gives a null result.
            if(cursor.moveToFirst()) {
               long rowId = cursor.getLong(idIndex);
               String title;
               if(cursor.isNull(titleIndex)) {
                  title = null;
               } else {
                  title = cursor.getString(titleIndex);
               }

               // view_place_filter and view_place_post_ad are nullable integer flags: NULL stays
               // null, 0 becomes false and any other value, for example 2, becomes true.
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

               // is_selected is read as a plain int with no null check and mapped to a primitive
               // boolean: 0 is false, anything else true.
               int isSelectedValue = cursor.getInt(isSelectedIndex);
               boolean isSelected = false;
               if(isSelectedValue != 0) {
                  isSelected = true;
               }

               long attributeId = cursor.getLong(attributeIdIndex);
               entity = new StaticAttributeOptionEntity(rowId, title, viewPlaceFilter, viewPlacePostAd, isSelected, attributeId);
            } else {
               entity = null;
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

         query.release();
         throw e;
      }

      // The success path does the same cleanup in the same order, but finishes the span as OK.
      cursor.close();
      if(span != null) {
         span.finish(SpanStatus.OK);
      }

      query.release();
      return entity;
   }

   /**
    * Runs the interface's default implementation inside one transaction, so whatever it reads
    * happens within a single transaction; its map is returned unchanged.
    */
   @Override
   public final Map getOptionsForAttributes(List attributeIds) {
      ISpan parentSpan = Sentry.getSpan();
      ISpan span;
      if(parentSpan != null) {
         span = parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.StaticAttributeOptionDao");
      } else {
         span = null;
      }

      RoomDatabase db = this.database;
      db.beginTransaction();

      Map optionsForAttributes;
      try {
         optionsForAttributes = StaticAttributeOptionDao.super.getOptionsForAttributes(attributeIds);
         // Marking success before endTransaction is what makes endTransaction commit; if the
         // default method throws, this line is skipped and the work rolls back.
         db.setTransactionSuccessful();
         if(span != null) {
            span.setStatus(SpanStatus.OK);
         }
      } catch (Exception e) {
         if(span != null) {
            span.setStatus(SpanStatus.INTERNAL_ERROR);
            span.setThrowable(e);
         }

         throw e;
      } finally {
         db.endTransaction();
         if(span != null) {
            span.finish();
         }

      }

      return optionsForAttributes;
   }

   /**
    * Writes the whole list in one transaction, so an exception part-way through rolls back the
    * rows already written by this call.
    */
   @Override
   public final void insert(List options) {
      ISpan parentSpan = Sentry.getSpan();
      ISpan span;
      if(parentSpan != null) {
         span = parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.StaticAttributeOptionDao");
      } else {
         span = null;
      }

      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      db.beginTransaction();

      try {
         // Each entity in options goes to the shared adapter while the transaction is open.
         this.insertAdapter.insert(options);
         db.setTransactionSuccessful();
         if(span != null) {
            span.setStatus(SpanStatus.OK);
         }
      } catch (Exception e) {
         if(span != null) {
            span.setStatus(SpanStatus.INTERNAL_ERROR);
            span.setThrowable(e);
         }

         throw e;
      } finally {
         db.endTransaction();
         if(span != null) {
            span.finish();
         }

      }
   }

   /**
    * Delegates to the interface's default refresh inside a single transaction, so the steps that
    * method performs commit together or are rolled back together.
    */
   @Override
   public final void refresh(List options) {
      ISpan parentSpan = Sentry.getSpan();
      ISpan span;
      if(parentSpan != null) {
         span = parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.StaticAttributeOptionDao");
      } else {
         span = null;
      }

      RoomDatabase db = this.database;
      db.beginTransaction();

      try {
         StaticAttributeOptionDao.super.refresh(options);
         db.setTransactionSuccessful();
         if(span != null) {
            span.setStatus(SpanStatus.OK);
         }
      } catch (Exception e) {
         if(span != null) {
            span.setStatus(SpanStatus.INTERNAL_ERROR);
            span.setThrowable(e);
         }

         throw e;
      } finally {
         db.endTransaction();
         if(span != null) {
            span.finish();
         }

      }
   }

   /**
    * Deletes through the shared statement inside a transaction; the deleted-row count returned by
    * executeUpdateDelete is discarded.
    */
   @Override
   public final void removeAll() {
      ISpan parentSpan = Sentry.getSpan();
      ISpan span;
      if(parentSpan != null) {
         span = parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.StaticAttributeOptionDao");
      } else {
         span = null;
      }

      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      MultiTableDeleteStatement deleteStatement = this.removeAllStatement;
      // The statement is acquired before the transaction begins and handed back only after the
      // transaction has ended and the span has finished.
      SupportSQLiteStatement statement = deleteStatement.acquire();
      db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         db.setTransactionSuccessful();
         if(span != null) {
            span.setStatus(SpanStatus.OK);
         }
      } catch (Exception e) {
         if(span != null) {
            span.setStatus(SpanStatus.INTERNAL_ERROR);
            span.setThrowable(e);
         }

         throw e;
      } finally {
         db.endTransaction();
         if(span != null) {
            span.finish();
         }

      }

      // Returns the compiled statement so the next removeAll can reuse it.
      deleteStatement.release(statement);
   }

   /**
    * Returns the options of one attribute. Because of the INNER JOIN, an option whose attribute_id
    * has no matching static_attribute row is left out even when its attribute_id equals the
    * argument.
    */
   @Override
   public final List select(Long attributeId) {
      ISpan parentSpan = Sentry.getSpan();
      ISpan span;
      if(parentSpan != null) {
         span = parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.StaticAttributeOptionDao");
      } else {
         span = null;
      }

      String sql = "SELECT static_attribute_option.* FROM static_attribute_option INNER JOIN static_attribute ON static_attribute_option.attribute_id=static_attribute.id WHERE static_attribute_option.attribute_id=?";
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
      // Null binds SQL NULL, which matches no row, so the result is an empty list.
      if(attributeId == null) {
         query.bindNull(1);
      } else {
         long attributeIdValue = attributeId.longValue();
         query.bindLong(1, attributeIdValue);
      }

      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(db, query, false, null);

      ArrayList result;
      try {
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int viewPlaceFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
            int viewPlacePostAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
            int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_selected");
            int attributeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_id");
            // Presized to the row count; a query with no rows yields an empty list, never null.
            result = new ArrayList(cursor.getCount());

            // moveToNext starts before the first row and visits each row once; a cursor with no
            // rows skips the loop entirely.
            while(cursor.moveToNext()) {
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

               // Same nullable-flag mapping as view_place_filter: NULL stays null, 0 is false, any
               // other value is true.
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
                  boolean viewPlacePostAdFlag;
                  if(viewPlacePostAdInt != 0) {
                     viewPlacePostAdFlag = true;
                  } else {
                     viewPlacePostAdFlag = false;
                  }

                  viewPlacePostAd = Boolean.valueOf(viewPlacePostAdFlag);
               }

               int isSelectedValue = cursor.getInt(isSelectedIndex);
               boolean isSelected = false;
               if(isSelectedValue != 0) {
                  isSelected = true;
               }

               // Read from the row rather than copied from the argument; the WHERE clause makes
               // the two equal.
               long rowAttributeId = cursor.getLong(attributeIdIndex);
               StaticAttributeOptionEntity entity = new StaticAttributeOptionEntity(id, title, viewPlaceFilter, viewPlacePostAd, isSelected, rowAttributeId);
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
         // Failure cleanup: close the cursor, finish the span with its current status, release the
         // query, then rethrow.
         cursor.close();
         if(span != null) {
            span.finish();
         }

         query.release();
         throw e;
      }

      cursor.close();
      if(span != null) {
         span.finish(SpanStatus.OK);
      }

      query.release();
      return result;
   }

   /**
    * Returns a Flow that reruns the all-rows query through StaticAttributeOptionQuery mode 0 each
    * time Room reports a change to the observed table. The false argument means the read is not
    * wrapped in a transaction.
    */
   @Override
   public final Flow selectAll() {
      // Only this table is observed, so changes to other tables do not trigger a new emission.
      String[] tableNames = new String[]{"static_attribute_option"};
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM static_attribute_option", 0);
      StaticAttributeOptionQuery callable = new StaticAttributeOptionQuery(this, query, 0);
      return CoroutinesRoom.createFlow(this.database, false, tableNames, callable);
   }

   /**
    * Blocking counterpart of selectAll: reads every row once and returns a list, which is empty
    * when the table is empty.
    */
   @Override
   public final List selectAllSync() {
      ISpan parentSpan = Sentry.getSpan();
      ISpan span;
      if(parentSpan != null) {
         span = parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.StaticAttributeOptionDao");
      } else {
         span = null;
      }

      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM static_attribute_option", 0);
      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(db, query, false, null);

      ArrayList result;
      try {
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int viewPlaceFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_filter");
            int viewPlacePostAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "view_place_post_ad");
            int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_selected");
            int attributeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_id");
            // Presized to the number of rows the cursor reports, so adding the entities never
            // grows the list.
            result = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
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

               Boolean viewPlacePostAd;
               if(viewPlacePostAdValue == null) {
                  viewPlacePostAd = null;
               } else {
                  int viewPlacePostAdInt = viewPlacePostAdValue.intValue();
                  boolean viewPlacePostAdFlag;
                  if(viewPlacePostAdInt != 0) {
                     viewPlacePostAdFlag = true;
                  } else {
                     viewPlacePostAdFlag = false;
                  }

                  viewPlacePostAd = Boolean.valueOf(viewPlacePostAdFlag);
               }

               // is_selected has no null branch and always yields a primitive boolean, nonzero
               // meaning true.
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

         query.release();
         throw e;
      }

      // Success cleanup mirrors the failure path, but finishes the span as OK before the query
      // goes back to the pool.
      cursor.close();
      if(span != null) {
         span.finish(SpanStatus.OK);
      }

      query.release();
      return result;
   }
}
