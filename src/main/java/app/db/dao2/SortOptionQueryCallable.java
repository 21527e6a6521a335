/*
 * Runs one prepared Room query and turns each row into a SortOptionEntity built from the id and
 * title columns, returning all rows as a list. Both type branches do the same work. Each traces
 * itself as a child of the current Sentry span, closes the cursor on success and failure alike,
 * and leaves the query acquired for finalize to release.
 */
package app.db.dao2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lorvotro.core.common.data.db.entity.SortOptionEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Pairs a SortOptionDaoImpl with one query so that a reactive wrapper can run it repeatedly; the
 * type chooses a branch, but every branch returns the same kind of list.
 */
public final class SortOptionQueryCallable implements Callable {
   public SortOptionQueryCallable(SortOptionDaoImpl dao, RoomSQLiteQuery query, int type) {
      this.type = type;
      this.dao = dao;
      this.query = query;
   }

   // The query is released once this callable is garbage collected.
   @Override
   public final void finalize() {
      switch (type) {
         case 0:
            this.query.release();
            return;
         default:
            this.query.release();
      }
   }

   /**
    * Opens the cursor, resolves the two columns by name, reads every row and returns a list that
    * is empty, not null, when there are no rows.
    */
   @Override
   public Object call() {
      ISpan _rootSpan0;
      ISpan _rootSpan1;
      switch (type) {
         case 0: {
            _rootSpan0 = null;
            _rootSpan1 = Sentry.getSpan();
            if (_rootSpan1 != null) {
               _rootSpan0 = _rootSpan1.startChild("db", "com.lorvotro.core.common.data.db.dao.SortOptionDao");
            }

            Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);

            List _result;
            try {
               try {
                  int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                  _result = new ArrayList(_cursor.getCount());

                  while (_cursor.moveToNext()) {
                     long _tmpId = _cursor.getLong(_cursorIndexOfId);
                     String _tmpTitle;
                     // A NULL title stays null in the entity rather than becoming an empty string.
                     if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                     } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                     }

                     _result.add(new SortOptionEntity(_tmpId, _tmpTitle));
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
         // Identical to case 0, so a change to the mapping means editing both branches.
         default: {
            _rootSpan0 = null;
            _rootSpan1 = Sentry.getSpan();
            if (_rootSpan1 != null) {
               _rootSpan0 = _rootSpan1.startChild("db", "com.lorvotro.core.common.data.db.dao.SortOptionDao");
            }

            Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);

            List _result;
            try {
               try {
                  int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                  _result = new ArrayList(_cursor.getCount());

                  while (_cursor.moveToNext()) {
                     long _tmpId = _cursor.getLong(_cursorIndexOfId);
                     String _tmpTitle;
                     if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                     } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                     }

                     _result.add(new SortOptionEntity(_tmpId, _tmpTitle));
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
      }
   }

   /**
    * Selects the branch in call and finalize; no value changes the result.
    */
   public final int type;
   public final RoomSQLiteQuery query;
   /**
    * Only its database field is read, to open each cursor.
    */
   public final SortOptionDaoImpl dao;
}
