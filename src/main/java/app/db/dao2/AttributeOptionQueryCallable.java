/*
 * Runs one prepared Room query against the attribute_option table and turns the rows into
 * AttributeOptionEntity objects, with the result shape chosen by the type given at construction.
 * Types 0 and 1 return every row as a list; any other type reads only the first row and throws
 * EmptyResultSetException when there is none. Each run traces itself as a child of the current
 * Sentry span and closes its cursor on every path. The query stays acquired across runs so a
 * stream can execute it again, and it is freed only in finalize. The DAO supplies the database
 * each run opens its cursor on.
 */
package app.db.dao2;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lorvotro.core.common.data.db.entity.AttributeOptionEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One class serves the Flowable, Flow and Single methods of AttributeOptionDaoImpl, so call
 * returns Object: a List for types 0 and 1, a single entity otherwise.
 */
public final class AttributeOptionQueryCallable implements Callable {
   public AttributeOptionQueryCallable(AttributeOptionDaoImpl dao, RoomSQLiteQuery query, int type) {
      this.type = type;
      this.dao = dao;
      this.query = query;
   }

   // The query is released once this callable is garbage collected.
   @Override
   public final void finalize() {
      // Every branch does the same release, so the type has no effect on cleanup; call never
      // releases the query, which is why it can run many times.
      switch (type) {
         case 0:
            this.query.release();
            return;
         case 1:
            this.query.release();
            return;
         default:
            this.query.release();
      }
   }

   /**
    * May run many times on the same instance, once per table invalidation for the list types, so
    * it neither rebinds nor releases the query.
    */
   @Override
   public Object call() {
      ISpan _rootSpan0;
      ISpan _rootSpan1;
      switch (type) {
         // An empty table yields an empty list rather than null.
         case 0: {
            _rootSpan0 = null;
            _rootSpan1 = Sentry.getSpan();
            if (_rootSpan1 != null) {
               _rootSpan0 = _rootSpan1.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeOptionDao");
            }

            Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);

            List _result;
            try {
               try {
                  int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                  int _cursorIndexOfViewPlaceFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_filter");
                  int _cursorIndexOfViewPlacePostAd = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_post_ad");
                  // Presized to the row count so filling it needs no resizing.
                  _result = new ArrayList(_cursor.getCount());

                  while (_cursor.moveToNext()) {
                     long _tmpId = _cursor.getLong(_cursorIndexOfId);
                     String _tmpTitle;
                     if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                     } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                     }

                     // A stored 1 maps to true, 0 to false and NULL stays null, preserving the
                     // entity's three states.
                     Boolean _tmpViewPlaceFilter;
                     Integer _tmp;
                     if (_cursor.isNull(_cursorIndexOfViewPlaceFilter)) {
                        _tmp = null;
                     } else {
                        _tmp = _cursor.getInt(_cursorIndexOfViewPlaceFilter);
                     }

                     if (_tmp == null) {
                        _tmpViewPlaceFilter = null;
                     } else {
                        _tmpViewPlaceFilter = _tmp != 0;
                     }

                     Boolean _tmpViewPlacePostAd;
                     Integer _tmp_1;
                     if (_cursor.isNull(_cursorIndexOfViewPlacePostAd)) {
                        _tmp_1 = null;
                     } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfViewPlacePostAd);
                     }

                     if (_tmp_1 == null) {
                        _tmpViewPlacePostAd = null;
                     } else {
                        _tmpViewPlacePostAd = _tmp_1 != 0;
                     }

                     _result.add(new AttributeOptionEntity(_tmpId, _tmpTitle, _tmpViewPlaceFilter, _tmpViewPlacePostAd));
                  }
               } catch (Exception ex) {
                  if (_rootSpan0 != null) {
                     _rootSpan0.setStatus(SpanStatus.INTERNAL_ERROR);
                     _rootSpan0.setThrowable(ex);
                  }

                  throw ex;
               }
            } catch (Throwable ex) {
               _cursor.close();
               if (_rootSpan0 != null) {
                  _rootSpan0.finish();
               }

               throw ex;
            }

            _cursor.close();
            if (_rootSpan0 != null) {
               _rootSpan0.finish(SpanStatus.OK);
            }

            return _result;
         }
         // Duplicates case 0 line for line, so any change to the column mapping has to be made
         // here, in case 0 and in the default branch.
         case 1: {
            _rootSpan0 = null;
            _rootSpan1 = Sentry.getSpan();
            if (_rootSpan1 != null) {
               _rootSpan0 = _rootSpan1.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeOptionDao");
            }

            Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);

            List _result;
            try {
               try {
                  int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                  int _cursorIndexOfViewPlaceFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_filter");
                  int _cursorIndexOfViewPlacePostAd = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_post_ad");
                  _result = new ArrayList(_cursor.getCount());

                  while (_cursor.moveToNext()) {
                     long _tmpId = _cursor.getLong(_cursorIndexOfId);
                     String _tmpTitle;
                     if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                     } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                     }

                     Boolean _tmpViewPlaceFilter;
                     Integer _tmp;
                     if (_cursor.isNull(_cursorIndexOfViewPlaceFilter)) {
                        _tmp = null;
                     } else {
                        _tmp = _cursor.getInt(_cursorIndexOfViewPlaceFilter);
                     }

                     if (_tmp == null) {
                        _tmpViewPlaceFilter = null;
                     } else {
                        _tmpViewPlaceFilter = _tmp != 0;
                     }

                     Boolean _tmpViewPlacePostAd;
                     Integer _tmp_1;
                     if (_cursor.isNull(_cursorIndexOfViewPlacePostAd)) {
                        _tmp_1 = null;
                     } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfViewPlacePostAd);
                     }

                     if (_tmp_1 == null) {
                        _tmpViewPlacePostAd = null;
                     } else {
                        _tmpViewPlacePostAd = _tmp_1 != 0;
                     }

                     _result.add(new AttributeOptionEntity(_tmpId, _tmpTitle, _tmpViewPlaceFilter, _tmpViewPlacePostAd));
                  }
               } catch (Exception ex) {
                  if (_rootSpan0 != null) {
                     _rootSpan0.setStatus(SpanStatus.INTERNAL_ERROR);
                     _rootSpan0.setThrowable(ex);
                  }

                  throw ex;
               }
            } catch (Throwable ex) {
               _cursor.close();
               if (_rootSpan0 != null) {
                  _rootSpan0.finish();
               }

               throw ex;
            }

            _cursor.close();
            if (_rootSpan0 != null) {
               _rootSpan0.finish(SpanStatus.OK);
            }

            return _result;
         }
         // Reached by type 2 from getAttributeOption and by any other number; returns exactly one
         // entity or throws.
         default: {
            _rootSpan0 = null;
            _rootSpan1 = Sentry.getSpan();
            if (_rootSpan1 != null) {
               _rootSpan0 = _rootSpan1.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeOptionDao");
            }

            Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);

            Object _returnValue;
            try {
               try {
                  int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                  int _cursorIndexOfViewPlaceFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_filter");
                  int _cursorIndexOfViewPlacePostAd = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_post_ad");
                  AttributeOptionEntity _result_1 = null;
                  // Only the first row becomes an entity; with zero rows _result_1 stays null and
                  // triggers the throw below.
                  if (_cursor.moveToFirst()) {
                     long _tmpId = _cursor.getLong(_cursorIndexOfId);
                     String _tmpTitle;
                     if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                     } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                     }

                     Boolean _tmpViewPlaceFilter;
                     Integer _tmp;
                     if (_cursor.isNull(_cursorIndexOfViewPlaceFilter)) {
                        _tmp = null;
                     } else {
                        _tmp = _cursor.getInt(_cursorIndexOfViewPlaceFilter);
                     }

                     if (_tmp == null) {
                        _tmpViewPlaceFilter = null;
                     } else {
                        _tmpViewPlaceFilter = _tmp != 0;
                     }

                     Boolean _tmpViewPlacePostAd;
                     Integer _tmp_1;
                     if (_cursor.isNull(_cursorIndexOfViewPlacePostAd)) {
                        _tmp_1 = null;
                     } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfViewPlacePostAd);
                     }

                     if (_tmp_1 == null) {
                        _tmpViewPlacePostAd = null;
                     } else {
                        _tmpViewPlacePostAd = _tmp_1 != 0;
                     }

                     _result_1 = new AttributeOptionEntity(_tmpId, _tmpTitle, _tmpViewPlaceFilter, _tmpViewPlacePostAd);
                  }

                  if (_result_1 == null) {
                     // The message carries the SQL text, ending in WHERE id=?, not the bound id
                     // value.
                     throw new EmptyResultSetException(("Query returned empty result set: " + this.query.getSql()));
                  }

                  _returnValue = _result_1;
               } catch (Exception ex) {
                  if (_rootSpan0 != null) {
                     _rootSpan0.setStatus(SpanStatus.INTERNAL_ERROR);
                     _rootSpan0.setThrowable(ex);
                  }

                  throw ex;
               }
            } catch (Throwable ex) {
               _cursor.close();
               if (_rootSpan0 != null) {
                  _rootSpan0.finish();
               }

               throw ex;
            }

            _cursor.close();
            if (_rootSpan0 != null) {
               _rootSpan0.finish(SpanStatus.OK);
            }

            return _returnValue;
         }
      }
   }

   // 0: all options for a Flowable, 1: all options for a Flow, otherwise a single option by id.
   public final int type;
   /**
    * Held from construction on: call reuses it on every run and finalize releases it.
    */
   public final RoomSQLiteQuery query;
   /**
    * Only its database field is read, to open each cursor.
    */
   public final AttributeOptionDaoImpl dao;
}
